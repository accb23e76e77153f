/*
 * Shows per-warehouse stock balances, one select_item row per STKBalance with the warehouse, an
 * on-hand count in the card's units, and the company and branch. Which constructor runs decides
 * the card: it sets either STK or STK_ITEM, never both. The on-hand line divides by that card's
 * units. Rows reuse convertView, and a binding exception is printed while the view is still
 * returned.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.STKBalance;
import com.solrinix.genesis_core.model.StkMaster;
import com.solrinix.genesis_core.model.TrolleyItem;

import java.util.List;

public class StockBalanceAdapter  extends BaseAdapter {
    public interface BtnClickListener {
        void OnBtnClickListener(View view, int position);
    }

    /**
     * Set only by the StkMaster constructor; its Units is used when STK_ITEM is null.
     */
    private StkMaster STK;
    /**
     * Set only by the TrolleyItem constructor and checked first when building the on-hand line.
     */
    private TrolleyItem STK_ITEM;
    private final Context context;
    private final List<STKBalance> MyList;


    public StockBalanceAdapter(Context ctx, List<STKBalance> myList , StkMaster card) {
        this.STK = card;
        this.context = ctx;
        this.MyList = myList;
    }
    public StockBalanceAdapter(Context ctx, List<STKBalance> myList , TrolleyItem card) {
        this.STK_ITEM = card;
        this.context = ctx;
        this.MyList = myList;

    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row ID, so IDs change if the list order changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        try {
            // A recycled row still holds its old text, which the steps below write over.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.select_item, null);
            }

            View  viewMain = convertView.findViewById(R.id.viewMain);
            TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            TextView txtBody = (TextView) convertView.findViewById(R.id.txtBody);


            STKBalance item = (STKBalance) getItem(position);
            StringBuilder strTitle = new StringBuilder();
            // Falls back to the warehouse code WH when WHName is empty.
            if(!item.WHName.isEmpty()){
                strTitle.append("Warehouse:  [<b>").append(item.WHName).append("</b>]<br/>");
            }else{
                strTitle.append("Warehouse:  [<b>").append(item.WH).append("</b>]<br/>");
            }
            // Example: OnHand 25 with card units 12; if the rounded quotient is 2.083, Math.ceil
            // lifts it to 3 and the row shows 3. If neither card is set, no ON-HAND line is added.
            if(STK_ITEM != null){
                strTitle.append("ON-HAND: [<b>").append((int)Math.ceil(Utils.sg_RoundTo(item.OnHand/STK_ITEM.getUnits(),3))).append("</b>]<br/>");
            }else if(STK!=null){
                strTitle.append("ON-HAND: [<b>").append((int)Math.ceil(Utils.sg_RoundTo(item.OnHand/STK.Units,3))).append("</b>]<br/>");
            }
            txtBody.setText(Html.fromHtml(strTitle.toString()));

            // Hidden for the session's own company, compared ignoring case; the text is still set
            // below either way.
            if (item.CO.equalsIgnoreCase(GLOBAL_SESSION.ACCOUNT_COMPANY)) {
                txtTitle.setVisibility(View.GONE);
            } else {
                txtTitle.setVisibility(View.VISIBLE);
            }
            txtTitle.setText(Html.fromHtml(item.CO + " - <b>" + item.Branch + "</b>"));
            viewMain.setPadding(10,10,10,10);

        }catch (Exception ex){ex.printStackTrace();}

        return convertView;
    }

    @Override
    public int getCount() {
        return MyList.size();
    }

    @Override
    public Object getItem(int i) {
        return MyList.get(i);
    }


    public void setOnBtnClickListener(BtnClickListener mONBtnClickListener){


    }
}
