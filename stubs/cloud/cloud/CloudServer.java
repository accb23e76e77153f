/*
 * Stand-in for the app's cloud server: the HTTP service that ServerConnection talks to
 * (/AUTH/... for registration, sign-in and passwords, /GET/... for parameters and the dashboard
 * reports, /IMAGE/... for the logo). It is written from the app's calls alone. Every answer is
 * computed by one parameterised query (or a few) over the small data set in seed.sql, which is
 * loaded into an in-memory H2 database at start. It listens on 127.0.0.1 only; the app is pointed
 * at it through its cloud-host setting (setting 7 = "127.0.0.1:PORT", setting 5 = "http://").
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class CloudServer {

    private static final AtomicInteger INSTANCES = new AtomicInteger();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu/MM/dd");
    private static final List<String> SIGNIN_SECTIONS = Arrays.asList("CO_PARAM", "BR_PARAM", "MOD_PARAM",
            "USER_PARAM", "VIP_PARAM", "USER_TIL_PARAM", "DEB_PARAM", "MOD_ACCESS", "TIL_ACCESS");
    private static final List<String> TENDERS = Arrays.asList("CASH", "WALLETS", "CHEQUES", "VOUCHERS",
            "CREDITCARDS", "TRANSFERS", "TENDERAMOUNT1", "TENDERAMOUNT2", "TENDERAMOUNT3", "TENDERAMOUNT4");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String dbUrl;
    private final Connection keeper;

    /** A refused request: its code and message go back as CODE and MESSAGE. */
    private static final class Refusal extends Exception {
        final String code;
        Refusal(String code, String message) { super(message); this.code = code; }
    }

    /** One request: the path's app id, client, company and branch, and the query parameters. */
    private static final class Req {
        String appId, client, co, branch, host;
        final Map<String, String> q = new HashMap<>();
        String p(String key) { String v = q.get(key); return v == null ? "" : v.trim(); }
    }

    private CloudServer(int port) throws IOException, SQLException {
        dbUrl = "jdbc:h2:mem:cloud" + INSTANCES.incrementAndGet();
        keeper = connect();
        try (Statement st = keeper.createStatement()) {
            for (String sql : seed().split(";\\s*(\\r?\\n|$)")) {
                if (!sql.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty()) st.execute(sql);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 for any free port) with a fresh copy of the data set. */
    public static CloudServer start(int port) throws IOException {
        try {
            return new CloudServer(port);
        } catch (SQLException e) {
            throw new IOException("seed.sql failed: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try { keeper.close(); } catch (SQLException ignored) { }
    }

    public static void main(String[] args) throws IOException {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Cloud server stand-in listening on 127.0.0.1:" + server.port());
    }

    private Connection connect() throws SQLException {
        return new org.h2.Driver().connect(dbUrl, new Properties());
    }

    /** seed.sql from the class path, else from the source tree under the working directory. */
    private static String seed() throws IOException {
        try (InputStream in = CloudServer.class.getResourceAsStream("seed.sql")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = Paths.get(System.getProperty("user.dir"), "stubs", "cloud", "cloud", "seed.sql");
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    // ===================================================================== HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] seg = Arrays.stream(ex.getRequestURI().getRawPath().split("/"))
                    .filter(s -> !s.isEmpty()).map(CloudServer::decode).toArray(String[]::new);
            Req r = new Req();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    if (!r.q.containsKey(k)) r.q.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            r.host = ex.getRequestHeaders().getFirst("Host");
            if (r.host == null) r.host = "127.0.0.1:" + port();
            if (seg.length == 0) {
                json(ex, 200, reply("0", "Cloud server stand-in is running"));
                return;
            }
            String kind = seg[0].toUpperCase();
            int need = kind.equals("IMAGE") ? 6 : 5;
            if (!(kind.equals("AUTH") || kind.equals("GET") || kind.equals("IMAGE")) || seg.length != need) {
                json(ex, 404, reply("404", "Unknown path: " + ex.getRequestURI().getPath()));
                return;
            }
            r.appId = seg[1]; r.client = seg[2]; r.co = seg[3]; r.branch = seg[4];
            try (Connection c = connect()) {
                if (kind.equals("IMAGE")) {
                    image(ex, c, r, seg[5]);
                    return;
                }
                JSONObject out;
                try {
                    JSONObject route = one(c, "SELECT c.name AS co_name, b.name AS br_name, c.db_host, c.db_port, c.db_name, "
                            + "c.db_user, c.db_pwd, c.common_db_host, c.common_db_port, c.common_db_name, c.common_db_user, "
                            + "c.common_db_pwd, b.local_svr, b.local_db_host, b.local_db_port, b.local_db_name, b.local_db_user, "
                            + "b.local_db_pwd FROM company c JOIN branch b ON b.client_id = c.client_id AND b.co = c.co "
                            + "WHERE c.client_id = ? AND c.co = ? AND b.branch = ?", r.client, r.co, r.branch);
                    if (route == null) {
                        throw new Refusal("2", "Unknown client, company or branch: " + r.client + "/" + r.co + "/" + r.branch);
                    }
                    out = kind.equals("AUTH") ? auth(c, r, route) : get(c, r);
                } catch (Refusal refusal) {
                    out = reply(refusal.code, refusal.getMessage());
                }
                json(ex, 200, out);
            }
        } catch (Exception e) {
            json(ex, 200, reply("9", "Cloud server error: " + e));
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void json(HttpExchange ex, int status, JSONObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private static JSONObject reply(String code, String message) {
        JSONObject o = new JSONObject();
        try {
            o.put("CODE", code);
            o.put("MESSAGE", message);
        } catch (Exception ignored) { }
        return o;
    }

    // ===================================================================== /AUTH

    private JSONObject auth(Connection c, Req r, JSONObject route) throws Exception {
        String action = r.p("action");
        switch (action) {
            case "setup": return setup(c, r, route);
            case "REMOVE_DEVICE": {
                int n = update(c, "DELETE FROM device WHERE client_id = ? AND co = ? AND branch = ? AND deviceid = ?",
                        r.client, r.co, r.branch, r.p("deviceid"));
                if (n == 0) throw new Refusal("7", "Device " + r.p("deviceid") + " is not registered at this branch");
                return reply("0", "Device removed");
            }
            case "SIGNIN": return userSignIn(c, r, false);
            case "SIGNIN_SUPER": return userSignIn(c, r, true);
            case "SIGNIN_DEBTOR": return debtorSignIn(c, r);
            case "CHANGE_PWD":
                return changePassword(c, r, "app_user", "usercode", r.p("user"), "User");
            case "CHANGE_PWD_DEB":
                return changePassword(c, r, "debtor", "account", r.p("account"), "Debtor account");
            default:
                throw new Refusal("1", "Unknown action: " + action);
        }
    }

    private JSONObject setup(Connection c, Req r, JSONObject route) throws Exception {
        String account = r.p("account");
        if (!account.isEmpty() && one(c, "SELECT account FROM debtor WHERE client_id = ? AND co = ? AND UPPER(account) = UPPER(?)",
                r.client, r.co, account) == null) {
            throw new Refusal("3", "Unknown debtor account: " + account);
        }
        if (!r.p("deviceid").isEmpty()) {
            update(c, "MERGE INTO device KEY(client_id, co, branch, deviceid) VALUES (?, ?, ?, ?, ?)",
                    r.client, r.co, r.branch, r.p("deviceid"), r.appId.toUpperCase());
        }
        JSONObject o = reply("0", "Device registered to " + route.getString("CO_NAME") + " (" + route.getString("BR_NAME") + ")");
        o.put("NAME", route.getString("CO_NAME"));
        String local = route.getString("LOCAL_SVR");
        o.put("LOCAL_SVR", local.isEmpty() ? r.host : local);
        for (String k : new String[]{"HOST", "PORT", "NAME", "USER", "PWD"}) {
            o.put("DB_" + k, route.getString("DB_" + k));
            o.put("LOCAL_DB_" + k, route.getString("LOCAL_DB_" + k));
            o.put("COMMON_DB_" + k, route.getString("COMMON_DB_" + k));
        }
        return o;
    }

    private JSONObject userSignIn(Connection c, Req r, boolean supervisor) throws Exception {
        JSONObject u = one(c, "SELECT usercode, username, password, usergroup, usersuper, change_pwd, branch, tillno, tillmac, "
                + "tillportno, tillattachscale, defaccount, pricecode, defsalesrep, defwh FROM app_user "
                + "WHERE client_id = ? AND co = ? AND UPPER(usercode) = UPPER(?)", r.client, r.co, r.p("user"));
        if (u == null || !u.getString("PASSWORD").equals(r.q.getOrDefault("password", ""))) {
            throw new Refusal("3", "Wrong user code or password");
        }
        if (!u.getString("BRANCH").isEmpty() && !u.getString("BRANCH").equals(r.branch)) {
            throw new Refusal("3", "User " + u.getString("USERCODE") + " may not sign in at branch " + r.branch);
        }
        if (supervisor) {
            if (!u.getString("USERSUPER").equals("Y")) {
                throw new Refusal("6", "User " + u.getString("USERCODE") + " is not a supervisor");
            }
            int accessNo = number(r.p("access_no"), "access_no");
            if (accessNo > 0) {
                JSONObject access = one(c, "SELECT param_value FROM param WHERE client_id = ? AND co = ? AND section = 'MOD_ACCESS' "
                        + "AND param_no = ? AND (branch IS NULL OR branch = ?) AND (module IS NULL OR module = ?) "
                        + "AND (usergroup IS NULL OR usergroup = ?) AND (usercode IS NULL OR usercode = ?) ORDER BY "
                        + SPECIFIC + " DESC", r.client, r.co, accessNo, r.branch, r.p("access_mod"),
                        u.getString("USERGROUP"), u.getString("USERCODE"));
                if (access == null || !access.getString("PARAM_VALUE").equals("Y")) {
                    throw new Refusal("6", "Supervisor " + u.getString("USERCODE") + " has no access " + r.p("access_mod") + "/" + accessNo);
                }
            }
        }
        JSONObject o = reply("0", "Welcome, " + u.getString("USERNAME"));
        for (String k : new String[]{"USERCODE", "USERNAME", "USERGROUP", "USERSUPER", "TILLNO", "TILLMAC", "TILLPORTNO",
                "TILLATTACHSCALE", "DEFACCOUNT", "PRICECODE", "DEFSALESREP", "DEFWH"}) {
            o.put(k, u.getString(k));
        }
        o.put("CO", r.co);
        o.put("BRANCH", r.branch);
        o.put("CHANGE_PWD", u.getString("CHANGE_PWD"));
        sections(c, r, SIGNIN_SECTIONS, u.getString("USERGROUP"), u.getString("USERCODE"), o);
        return o;
    }

    private JSONObject debtorSignIn(Connection c, Req r) throws Exception {
        JSONObject d = one(c, "SELECT account, name, password, change_pwd, vatindicator, type, groupcode, accounttype, pricecode, "
                + "defsalesrep, defwh FROM debtor WHERE client_id = ? AND co = ? AND (UPPER(account) = UPPER(?) OR mobile = ?)",
                r.client, r.co, r.p("user"), r.p("user"));
        if (d == null || d.getString("PASSWORD").isEmpty() || !d.getString("PASSWORD").equals(r.q.getOrDefault("password", ""))) {
            throw new Refusal("3", "Wrong account, mobile number or password");
        }
        JSONObject o = reply("0", "Welcome, " + d.getString("NAME"));
        for (String k : new String[]{"ACCOUNT", "NAME", "VATINDICATOR", "TYPE", "ACCOUNTTYPE", "PRICECODE", "DEFSALESREP", "DEFWH"}) {
            o.put(k, d.getString(k));
        }
        o.put("CO", r.co);
        o.put("BRANCH", r.branch);
        o.put("USERCODE", d.getString("ACCOUNT"));
        o.put("USERNAME", d.getString("NAME"));
        o.put("USERGROUP", d.getString("GROUPCODE"));
        o.put("USERSUPER", "N");
        o.put("TILLNO", "");
        o.put("DEFACCOUNT", d.getString("ACCOUNT"));
        o.put("DEBGROUPCODE", d.getString("GROUPCODE"));
        o.put("CHANGE_PWD", d.getString("CHANGE_PWD"));
        sections(c, r, SIGNIN_SECTIONS, d.getString("GROUPCODE"), d.getString("ACCOUNT"), o);
        return o;
    }

    /** CHANGE_PWD and CHANGE_PWD_DEB: table and keyColumn are constants of the two callers. */
    private JSONObject changePassword(Connection c, Req r, String table, String keyColumn, String key, String what) throws Exception {
        JSONObject row = one(c, "SELECT password FROM " + table + " WHERE client_id = ? AND co = ? AND UPPER(" + keyColumn
                + ") = UPPER(?)", r.client, r.co, key);
        if (row == null) throw new Refusal("3", what + " not found: " + key);
        String oldPwd = r.q.getOrDefault("old-pwd", ""), newPwd = r.q.getOrDefault("new-pwd", "");
        if (row.getString("PASSWORD").isEmpty() || !row.getString("PASSWORD").equals(oldPwd)) {
            throw new Refusal("4", "The old password is wrong");
        }
        if (newPwd.trim().isEmpty()) throw new Refusal("4", "The new password is empty");
        if (!newPwd.equals(r.q.getOrDefault("new-cpwd", ""))) {
            throw new Refusal("4", "The new password and its confirmation differ");
        }
        if (newPwd.equals(oldPwd)) throw new Refusal("4", "The new password must differ from the old one");
        update(c, "UPDATE " + table + " SET password = ?, change_pwd = 'N' WHERE client_id = ? AND co = ? AND UPPER("
                + keyColumn + ") = UPPER(?)", newPwd, r.client, r.co, key);
        return reply("0", "Password changed");
    }

    /** More specific parameter rows (branch, module, group, user) sort after general ones. */
    private static final String SPECIFIC = "(CASE WHEN branch IS NULL THEN 0 ELSE 1 END + CASE WHEN module IS NULL THEN 0 ELSE 1 END"
            + " + CASE WHEN usergroup IS NULL THEN 0 ELSE 2 END + CASE WHEN usercode IS NULL THEN 0 ELSE 4 END)";

    /** Puts each section as an array of one-pair objects, [{"1":"value"}, ...]; the most specific row wins. */
    private static void sections(Connection c, Req r, List<String> names, String group, String user, JSONObject out) throws Exception {
        Map<String, Map<Integer, String>> bySection = new LinkedHashMap<>();
        for (String name : names) bySection.put(name, new LinkedHashMap<>());
        JSONArray rows = rows(c, "SELECT section, param_no, param_value FROM param WHERE client_id = ? AND co = ? "
                + "AND (branch IS NULL OR branch = ?) AND (module IS NULL OR module = ?) AND (usergroup IS NULL OR usergroup = ?) "
                + "AND (usercode IS NULL OR usercode = ?) ORDER BY section, param_no, " + SPECIFIC,
                r.client, r.co, r.branch, r.p("module"), group, user);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Map<Integer, String> section = bySection.get(row.getString("SECTION"));
            if (section != null) section.put(row.getInt("PARAM_NO"), row.getString("PARAM_VALUE"));
        }
        for (Map.Entry<String, Map<Integer, String>> e : bySection.entrySet()) {
            JSONArray arr = new JSONArray();
            for (Map.Entry<Integer, String> p : e.getValue().entrySet()) {
                arr.put(new JSONObject().put(String.valueOf(p.getKey()), p.getValue()));
            }
            out.put(e.getKey(), arr);
        }
    }

    // ===================================================================== /GET

    private JSONObject get(Connection c, Req r) throws Exception {
        String action = r.p("action");
        switch (action) {
            case "PARAMETERS": return parameters(c, r);
            case "BRANCHES":
                return result(rows(c, "SELECT co, branch, name, address1, address2, phone, email, shortname, online FROM branch "
                        + "WHERE client_id = ? AND co = ? AND (? = '' OR branch = ?) ORDER BY branch",
                        r.client, r.co, r.p("branch_code"), r.p("branch_code")));
            case "DAILYSTATS": return dailyStats(c, r);
            case "GENESISDAILYUPDATES": return dailyUpdates(c, r);
            case "GLCATEGORY":
                return result(rows(c, "SELECT category AS glcategory, description FROM gl_category WHERE client_id = ? AND co = ? "
                        + "AND (UPPER(category) LIKE ? OR UPPER(description) LIKE ?) ORDER BY category",
                        r.client, r.co, like(r.p("keyword")), like(r.p("keyword"))));
            case "GLGTXAN": return glTransactions(c, r);
            case "MOSTSOLDSTOCK": return mostSold(c, r);
            case "TOPDEBTORS": return topDebtors(c, r);
            case "TOPCREDITORS": return topCreditors(c, r);
            case "POSDAILYSUMMARY": return posSummary(c, r);
            default:
                throw new Refusal("1", "Unknown action: " + action);
        }
    }

    private JSONObject parameters(Connection c, Req r) throws Exception {
        String user = r.p("usercode").isEmpty() ? r.p("user") : r.p("usercode");
        JSONObject u = one(c, "SELECT usercode, usergroup FROM app_user WHERE client_id = ? AND co = ? AND UPPER(usercode) = UPPER(?)",
                r.client, r.co, user);
        JSONObject o = reply("0", "Parameters of " + r.co + "/" + r.branch);
        List<String> names = new ArrayList<>(SIGNIN_SECTIONS);
        names.add(0, "SYS_PARAM");
        sections(c, r, names, u == null ? null : u.getString("USERGROUP"), u == null ? null : u.getString("USERCODE"), o);
        o.put("WH", rows(c, "SELECT co, branch, wh, whname FROM warehouse WHERE client_id = ? AND co = ? AND branch = ? ORDER BY wh",
                r.client, r.co, r.branch));
        o.put("REPS", rows(c, "SELECT co, branch, repcode, repname, saprepcode, earncomm, salescategory FROM salesrep "
                + "WHERE client_id = ? AND co = ? AND branch = ? ORDER BY repcode", r.client, r.co, r.branch));
        o.put("TAX", rows(c, "SELECT taxcode, description, rate FROM tax WHERE client_id = ? AND co = ? ORDER BY taxcode",
                r.client, r.co));
        o.put("USER", rows(c, "SELECT usercode, usergroup, username AS name, email, phone, status FROM app_user "
                + "WHERE client_id = ? AND co = ? AND (branch IS NULL OR branch = ?) ORDER BY usercode", r.client, r.co, r.branch));
        o.put("USERGROUP", rows(c, "SELECT usergroup, name, grouptype FROM usergroup WHERE client_id = ? AND co = ? ORDER BY usergroup",
                r.client, r.co));
        o.put("TXTP", rows(c, "SELECT modcode, txtp, description, drcr, applytax, allowdiscount, allowgl, txtptype FROM txtp "
                + "ORDER BY modcode, txtp"));
        o.put("CO", rows(c, "SELECT c.co, c.name, c.address1, c.address2, c.phone, c.email, c.vatno, c.regno, c.shortname, "
                + "(SELECT COUNT(*) FROM branch b WHERE b.client_id = c.client_id AND b.co = c.co) AS branches "
                + "FROM company c WHERE c.client_id = ? ORDER BY c.co", r.client));
        o.put("BRANCH", rows(c, "SELECT co, branch, name, address1, address2, phone, email, shortname, online FROM branch "
                + "WHERE client_id = ? AND co = ? ORDER BY branch", r.client, r.co));
        return o;
    }

    private JSONObject dailyStats(Connection c, Req r) throws Exception {
        LocalDate[] range = range(r);
        String group = r.p("txtp_group").toUpperCase();
        if (!Arrays.asList("SALES", "RETURNS", "ALL").contains(group)) {
            throw new Refusal("5", "Unknown txtp_group: " + r.p("txtp_group"));
        }
        return result(rows(c, "SELECT stockcode, linkcode, description1, trandate, units, sign * linetotalexcl AS linetotalexcl, "
                + "sign * totalcostexcl AS totalcostexcl, sign * rebamnt AS linerebates, sign * profit AS profit, "
                + "sign * rebamnt AS rebamnt, rebavgamnt, sign * linkqty AS linkqty, sign * quantity AS quantity FROM sale_line_v "
                + "WHERE client_id = ? AND co = ? AND branch = ? AND trandate BETWEEN ? AND ? AND (? = 'ALL' OR txtp_group = ?) "
                + "ORDER BY trandate, docno, lineno", r.client, r.co, r.branch, range[0], range[1], group, group));
    }

    private static final String UPDATE_VALUE = "(CASE l.measure WHEN 'EXCL' THEN s.linetotalexcl WHEN 'VAT' THEN s.vat "
            + "WHEN 'INCL' THEN s.linetotalincl WHEN 'COST' THEN s.totalcostexcl WHEN 'PROFIT' THEN s.profit "
            + "WHEN 'DISCOUNT' THEN s.linediscount WHEN 'REBATE' THEN s.rebamnt WHEN 'QTY' THEN s.quantity ELSE 0 END"
            + " * CASE WHEN l.txtp_group = 'ALL' THEN s.sign ELSE 1 END)";

    private JSONObject dailyUpdates(Connection c, Req r) throws Exception {
        LocalDate day = date(r.p("date"), "date");
        LocalDate lastYear = day.minusYears(1);
        JSONArray sales = rows(c, "WITH p(d, ms, lyd, lyms) AS (VALUES (CAST(? AS DATE), CAST(? AS DATE), CAST(? AS DATE), CAST(? AS DATE))) "
                + "SELECT l.line, l.description, l.measure, "
                + "SUM(CASE WHEN s.trandate = p.d THEN " + UPDATE_VALUE + " ELSE 0 END) AS today, "
                + "SUM(CASE WHEN s.trandate BETWEEN p.ms AND p.d THEN " + UPDATE_VALUE + " ELSE 0 END) AS mtd, "
                + "SUM(CASE WHEN s.trandate BETWEEN p.lyms AND p.lyd THEN " + UPDATE_VALUE + " ELSE 0 END) AS lymtd, "
                + "COUNT(DISTINCT CASE WHEN s.trandate = p.d THEN s.doc_id END) AS today_docs, "
                + "COUNT(DISTINCT CASE WHEN s.trandate BETWEEN p.ms AND p.d THEN s.doc_id END) AS mtd_docs, "
                + "COUNT(DISTINCT CASE WHEN s.trandate BETWEEN p.lyms AND p.lyd THEN s.doc_id END) AS lymtd_docs, "
                + "COUNT(CASE WHEN s.trandate = p.d THEN 1 END) AS today_lines, "
                + "COUNT(CASE WHEN s.trandate BETWEEN p.ms AND p.d THEN 1 END) AS mtd_lines, "
                + "COUNT(CASE WHEN s.trandate BETWEEN p.lyms AND p.lyd THEN 1 END) AS lymtd_lines "
                + "FROM update_line l CROSS JOIN p LEFT JOIN sale_line_v s ON s.client_id = ? AND s.co = ? "
                + "AND (l.scope = 'COMPANY' OR s.branch = ?) AND (l.txtp_group = 'ALL' OR s.txtp_group = l.txtp_group) "
                + "AND (l.paytype IS NULL OR s.paytype = l.paytype) "
                + "AND (s.trandate BETWEEN p.ms AND p.d OR s.trandate BETWEEN p.lyms AND p.lyd) "
                + "GROUP BY l.line, l.description, l.measure ORDER BY l.line",
                day, day.withDayOfMonth(1), lastYear, lastYear.withDayOfMonth(1), r.client, r.co, r.branch);
        JSONArray salesOut = new JSONArray();
        for (int i = 0; i < sales.length(); i++) {
            JSONObject row = sales.getJSONObject(i);
            String measure = row.getString("MEASURE");
            String suffix = measure.equals("DOCS") ? "_DOCS" : measure.equals("LINES") ? "_LINES" : "";
            salesOut.put(new JSONObject().put("LINE", row.getInt("LINE")).put("DESCRIPTION", row.getString("DESCRIPTION"))
                    .put("TODAY", row.get("TODAY" + suffix)).put("MTD", row.get("MTD" + suffix))
                    .put("LYMTD", row.get("LYMTD" + suffix)));
        }
        JSONArray solvency = rows(c, "WITH p(d) AS (VALUES (CAST(? AS DATE))) "
                + "SELECT l.line, l.description, l.source, l.side, "
                + "COALESCE(SUM(CASE WHEN l.side = 'L' THEN t.credit - t.debit ELSE t.debit - t.credit END), 0) AS amount "
                + "FROM solvency_line l CROSS JOIN p LEFT JOIN gl_account a ON a.client_id = ? AND a.co = ? AND a.category = l.category "
                + "LEFT JOIN gl_txn t ON t.client_id = a.client_id AND t.co = a.co AND t.glaccno = a.glaccno AND t.branch = ? "
                + "AND t.trandate <= p.d WHERE l.source = 'GL' GROUP BY l.line, l.description, l.source, l.side "
                + "UNION ALL SELECT l.line, l.description, l.source, l.side, "
                + "COALESCE(SUM(CASE WHEN l.side = 'L' THEN -x.amount ELSE x.amount END), 0) "
                + "FROM solvency_line l CROSS JOIN p LEFT JOIN deb_ledger x ON x.client_id = ? AND x.co = ? AND x.trandate <= p.d "
                + "WHERE l.source = 'DEBTORS' GROUP BY l.line, l.description, l.source, l.side "
                + "UNION ALL SELECT l.line, l.description, l.source, l.side, COALESCE(SUM(x.amount), 0) "
                + "FROM solvency_line l CROSS JOIN p LEFT JOIN crd_ledger x ON x.client_id = ? AND x.co = ? AND x.trandate <= p.d "
                + "WHERE l.source = 'CREDITORS' GROUP BY l.line, l.description, l.source, l.side "
                + "UNION ALL SELECT l.line, g.description, l.source, l.side, SUM(x.amount) "
                + "FROM solvency_line l CROSS JOIN p JOIN debtor b ON b.client_id = ? AND b.co = ? "
                + "JOIN deb_group g ON g.client_id = b.client_id AND g.co = b.co AND g.groupcode = b.groupcode "
                + "JOIN deb_ledger x ON x.client_id = b.client_id AND x.co = b.co AND x.account = b.account AND x.trandate <= p.d "
                + "WHERE l.source = 'DEBGROUPS' GROUP BY l.line, g.description, l.source, l.side HAVING SUM(x.amount) <> 0 "
                + "UNION ALL SELECT l.line, g.description, l.source, l.side, SUM(x.amount) "
                + "FROM solvency_line l CROSS JOIN p JOIN creditor b ON b.client_id = ? AND b.co = ? "
                + "JOIN crd_group g ON g.client_id = b.client_id AND g.co = b.co AND g.groupcode = b.groupcode "
                + "JOIN crd_ledger x ON x.client_id = b.client_id AND x.co = b.co AND x.account = b.account AND x.trandate <= p.d "
                + "WHERE l.source = 'CRDGROUPS' GROUP BY l.line, g.description, l.source, l.side HAVING SUM(x.amount) <> 0 "
                + "UNION ALL SELECT l.line, l.description, l.source, l.side, 0 FROM solvency_line l WHERE l.source IN ('NET', 'RATIO') "
                + "ORDER BY 1, 2", day, r.client, r.co, r.branch, r.client, r.co, r.client, r.co, r.client, r.co, r.client, r.co);
        BigDecimal assets = BigDecimal.ZERO, liabilities = BigDecimal.ZERO;
        for (int i = 0; i < solvency.length(); i++) {
            JSONObject row = solvency.getJSONObject(i);
            BigDecimal amount = new BigDecimal(row.get("AMOUNT").toString());
            if (row.getString("SIDE").equals("A")) assets = assets.add(amount);
            if (row.getString("SIDE").equals("L")) liabilities = liabilities.add(amount);
        }
        JSONArray solvencyOut = new JSONArray();
        for (int i = 0; i < solvency.length(); i++) {
            JSONObject row = solvency.getJSONObject(i);
            Object amount = row.get("AMOUNT");
            if (row.getString("SOURCE").equals("NET")) amount = assets.subtract(liabilities).setScale(2, RoundingMode.HALF_UP);
            if (row.getString("SOURCE").equals("RATIO")) {
                amount = liabilities.signum() == 0 ? BigDecimal.ZERO : assets.divide(liabilities, 2, RoundingMode.HALF_UP);
            }
            solvencyOut.put(new JSONObject().put("LINE", row.getInt("LINE")).put("DESCRIPTION", row.getString("DESCRIPTION"))
                    .put("AMOUNT", amount));
        }
        JSONObject o = reply("0", "Daily updates of " + DAY.format(day));
        o.put("SALES", salesOut);
        o.put("SOLVENCY", solvencyOut);
        return o;
    }

    private JSONObject glTransactions(Connection c, Req r) throws Exception {
        LocalDate[] range = range(r);
        String order = orderBy(r, "GLACCNO", Arrays.asList("DEBIT", "CREDIT", "AMOUNT"),
                Arrays.asList("GLACCNO", "NAME", "CAT_DESC", "GROUPDESCRIPTION"));
        return result(rows(c, "SELECT a.glaccno, a.name, g.description AS cat_desc, a.groupdescription, SUM(t.debit) AS debit, "
                + "SUM(t.credit) AS credit, SUM(t.debit - t.credit) AS amount FROM gl_txn t "
                + "JOIN gl_account a ON a.client_id = t.client_id AND a.co = t.co AND a.glaccno = t.glaccno "
                + "JOIN gl_category g ON g.client_id = a.client_id AND g.co = a.co AND g.category = a.category "
                + "WHERE t.client_id = ? AND t.co = ? AND t.branch = ? AND t.trandate BETWEEN ? AND ? "
                + "AND (? = '' OR UPPER(a.category) = UPPER(?)) AND (? = '' OR a.glaccno LIKE ?) "
                + "GROUP BY a.glaccno, a.name, g.description, a.groupdescription " + order + ", GLACCNO FETCH FIRST ? ROWS ONLY",
                r.client, r.co, r.branch, range[0], range[1], r.p("category"), r.p("category"), r.p("glaccno"),
                r.p("glaccno") + "%", limit(r)));
    }

    private JSONObject mostSold(Connection c, Req r) throws Exception {
        LocalDate[] range = range(r);
        String order = orderBy(r, "LINKQTY", Arrays.asList("LINEDISCOUNT", "QUANTITY", "LINKQTY", "LINETOTAL", "LINETOTALINCL",
                "LINETOTALEXCL", "TOTALCOSTEXCL", "TOTALCOSTINCL", "PROFIT", "WEIGHT", "NOOFBOX", "DISPATCHQTY", "REBAMNT"),
                Arrays.asList("STOCKCODE", "DESCRIPTION1"));
        return result(rows(c, "SELECT stockcode, MAX(description1) AS description1, SUM(sign * linediscount) AS linediscount, "
                + "SUM(sign * quantity) AS quantity, SUM(sign * linkqty) AS linkqty, SUM(sign * linetotal) AS linetotal, "
                + "SUM(sign * linetotalincl) AS linetotalincl, SUM(sign * linetotalexcl) AS linetotalexcl, "
                + "SUM(sign * totalcostexcl) AS totalcostexcl, SUM(sign * totalcostincl) AS totalcostincl, SUM(sign * profit) AS profit, "
                + "SUM(sign * weight) AS weight, SUM(sign * noofbox) AS noofbox, SUM(sign * dispatchqty) AS dispatchqty, "
                + "SUM(sign * rebamnt) AS rebamnt FROM sale_line_v WHERE client_id = ? AND co = ? AND branch = ? "
                + "AND trandate BETWEEN ? AND ? AND UPPER(stockcode) LIKE ? GROUP BY stockcode " + order
                + ", STOCKCODE FETCH FIRST ? ROWS ONLY",
                r.client, r.co, r.branch, range[0], range[1], r.p("stockcode").toUpperCase() + "%", limit(r)));
    }

    private JSONObject topDebtors(Connection c, Req r) throws Exception {
        LocalDate[] range = range(r);
        List<String> amounts = new ArrayList<>(Arrays.asList("TOTALEXEMPT", "TOTALTAXABLE", "DOCDISCOUNT", "TOTALVAT",
                "TOTALINCL", "TOTALCOSTINCL", "PROFIT", "DETAILLINES", "LOYALTYPNTS", "TENDERED"));
        amounts.addAll(TENDERS);
        String order = orderBy(r, "TOTALINCL", amounts, Arrays.asList("ACCOUNT", "NAME"));
        StringBuilder tenders = new StringBuilder();
        StringBuilder tenderSums = new StringBuilder();
        for (String t : TENDERS) {
            tenders.append(", COALESCE(t.").append(t).append(", 0) AS ").append(t);
            tenderSums.append(", SUM(CASE WHEN x.tender = '").append(t).append("' THEN tt.sign * x.amount ELSE 0 END) AS ").append(t);
        }
        return result(rows(c, "SELECT a.account, d.name, a.totalexempt, a.totaltaxable, a.docdiscount, a.totalvat, a.totalincl, "
                + "a.totalcostincl, a.profit, a.detaillines, FLOOR(a.totalincl / 10) AS loyaltypnts, "
                + "COALESCE(t.tendered, 0) AS tendered" + tenders + " FROM (SELECT account, "
                + "SUM(CASE WHEN vatrate = 0 THEN sign * linetotalexcl ELSE 0 END) AS totalexempt, "
                + "SUM(CASE WHEN vatrate <> 0 THEN sign * linetotalexcl ELSE 0 END) AS totaltaxable, "
                + "SUM(sign * linediscount) AS docdiscount, SUM(sign * vat) AS totalvat, SUM(sign * linetotalincl) AS totalincl, "
                + "SUM(sign * totalcostincl) AS totalcostincl, SUM(sign * profit) AS profit, COUNT(*) AS detaillines "
                + "FROM sale_line_v WHERE client_id = ? AND co = ? AND branch = ? AND trandate BETWEEN ? AND ? GROUP BY account) a "
                + "JOIN debtor d ON d.client_id = ? AND d.co = ? AND d.account = a.account "
                + "LEFT JOIN (SELECT sd.account, SUM(tt.sign * x.amount) AS tendered" + tenderSums + " FROM sale_doc sd "
                + "JOIN txtp tt ON tt.txtp = sd.txtp JOIN doc_tender x ON x.doc_id = sd.doc_id WHERE sd.client_id = ? AND sd.co = ? "
                + "AND sd.branch = ? AND sd.trandate BETWEEN ? AND ? GROUP BY sd.account) t ON t.account = a.account "
                + "WHERE UPPER(a.account) LIKE ? " + order + ", ACCOUNT FETCH FIRST ? ROWS ONLY",
                r.client, r.co, r.branch, range[0], range[1], r.client, r.co, r.client, r.co, r.branch, range[0], range[1],
                r.p("account").toUpperCase() + "%", limit(r)));
    }

    private JSONObject topCreditors(Connection c, Req r) throws Exception {
        LocalDate[] range = range(r);
        String order = orderBy(r, "GRVTOTALINCL", Arrays.asList("TONNAGEREBEXCL", "TONNAGEREBINCL", "DOCDISCOUNT", "DOCTAX",
                "DOCTOTALEXCL", "DOCTOTALINCL", "GRVDISCOUNT", "INVTOTAL", "GRVRETURNSEXCL", "GRVRETURNSVAT", "GRVTAX",
                "GRVTALLYEXCL", "GRVTALLYINCL", "GRVTOTALEXCL", "INVTAX", "GRVTOTALINCL"), Arrays.asList("ACCOUNT", "NAME"));
        return result(rows(c, "SELECT g.account, c.name, SUM(g.tonnage_reb) AS tonnagerebexcl, "
                + "SUM(g.tonnage_reb * (100 + g.vatrate) / 100) AS tonnagerebincl, SUM(g.doc_discount) AS docdiscount, "
                + "SUM(g.doc_sign * g.doc_excl * g.vatrate / 100) AS doctax, SUM(g.doc_sign * g.doc_excl) AS doctotalexcl, "
                + "SUM(g.doc_sign * g.doc_excl * (100 + g.vatrate) / 100) AS doctotalincl, SUM(g.grv_discount) AS grvdiscount, "
                + "SUM(CASE WHEN g.invoiced = 'Y' THEN g.doc_sign * g.doc_excl * (100 + g.vatrate) / 100 ELSE 0 END) AS invtotal, "
                + "SUM(g.ret_excl) AS grvreturnsexcl, SUM(g.ret_excl * g.vatrate / 100) AS grvreturnsvat, "
                + "SUM(g.in_excl * g.vatrate / 100) AS grvtax, SUM(g.in_excl - g.ret_excl) AS grvtallyexcl, "
                + "SUM((g.in_excl - g.ret_excl) * (100 + g.vatrate) / 100) AS grvtallyincl, SUM(g.in_excl) AS grvtotalexcl, "
                + "SUM(CASE WHEN g.invoiced = 'Y' THEN g.doc_sign * g.doc_excl * g.vatrate / 100 ELSE 0 END) AS invtax, "
                + "SUM(g.in_excl * (100 + g.vatrate) / 100) AS grvtotalincl FROM grv_v g "
                + "JOIN creditor c ON c.client_id = g.client_id AND c.co = g.co AND c.account = g.account "
                + "WHERE g.client_id = ? AND g.co = ? AND g.branch = ? AND g.trandate BETWEEN ? AND ? AND UPPER(g.account) LIKE ? "
                + "GROUP BY g.account, c.name " + order + ", ACCOUNT FETCH FIRST ? ROWS ONLY",
                r.client, r.co, r.branch, range[0], range[1], r.p("account").toUpperCase() + "%", limit(r)));
    }

    private JSONObject posSummary(Connection c, Req r) throws Exception {
        LocalDate[] range = range(r);
        StringBuilder sums = new StringBuilder();
        String[][] kinds = {{"CASHSALE", "CASH", "SALES"}, {"CASHRETN", "CASH", "RETURNS"}, {"ACCSALE", "ACC", "SALES"},
                {"ACCRETN", "ACC", "RETURNS"}};
        String[][] values = {{"EXCL", "excl"}, {"INCL", "incl"}, {"VAT", "vat"}, {"COSTEXCL", "cost"}, {"PRFT", "profit"}};
        for (String[] k : kinds) {
            for (String[] v : values) {
                sums.append("SUM(CASE WHEN paytype = '").append(k[1]).append("' AND txtp_group = '").append(k[2])
                        .append("' THEN ").append(v[1]).append(" ELSE 0 END) AS ").append(k[0]).append(v[0]).append(", ");
            }
        }
        return result(rows(c, "SELECT " + sums + "SUM(CASE WHEN doc_id IS NOT NULL AND vatrate <> 0 THEN sign * excl ELSE 0 END) "
                + "AS salestaxable, SUM(CASE WHEN doc_id IS NOT NULL AND vatrate = 0 THEN sign * excl ELSE 0 END) AS salesexempt, "
                + "SUM(sign * discount) AS discount, COUNT(DISTINCT doc_id) AS slipcnt, COUNT(doc_id) AS sliplines, "
                + "SUM(debpay) AS accpayments, SUM(crdpay) AS crdpayments FROM ("
                + "SELECT doc_id, paytype, txtp_group, sign, vatrate, linetotalexcl AS excl, linetotalincl AS incl, vat, "
                + "totalcostexcl AS cost, profit, linediscount AS discount, 0 AS debpay, 0 AS crdpay FROM sale_line_v "
                + "WHERE client_id = ? AND co = ? AND branch = ? AND trandate BETWEEN ? AND ? "
                + "UNION ALL SELECT NULL, NULL, NULL, 0, 0, 0, 0, 0, 0, 0, 0, amount, 0 FROM deb_payment "
                + "WHERE client_id = ? AND co = ? AND branch = ? AND trandate BETWEEN ? AND ? "
                + "UNION ALL SELECT NULL, NULL, NULL, 0, 0, 0, 0, 0, 0, 0, 0, 0, amount FROM crd_payment "
                + "WHERE client_id = ? AND co = ? AND branch = ? AND trandate BETWEEN ? AND ?) x HAVING COUNT(*) > 0",
                r.client, r.co, r.branch, range[0], range[1], r.client, r.co, r.branch, range[0], range[1],
                r.client, r.co, r.branch, range[0], range[1]));
    }

    // ===================================================================== /IMAGE

    private void image(HttpExchange ex, Connection c, Req r, String code) throws Exception {
        JSONObject logo = one(c, "SELECT l.rgb FROM logo l JOIN branch b ON b.client_id = l.client_id AND b.co = l.co "
                + "WHERE l.client_id = ? AND l.co = ? AND b.branch = ? AND l.code = ?", r.client, r.co, r.branch, code);
        if (logo == null) {
            json(ex, 404, reply("404", "No image " + code + " for " + r.client + "/" + r.co + "/" + r.branch));
            return;
        }
        int size = r.p("h").isEmpty() ? 100 : Math.max(1, Math.min(400, number(r.p("h"), "h")));
        send(ex, 200, "image/png", png(size, Integer.parseInt(logo.getString("RGB"), 16)));
    }

    /** A size x size PNG filled with one colour. */
    private static byte[] png(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * size];
            for (int x = 0; x < size; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < size; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ===================================================================== request rules

    /** The date window of a report: fromdate/todate (yyyy/MM/dd), else fromap/toap (yyyyMM), else fromyear/toyear. */
    private static LocalDate[] range(Req r) throws Refusal {
        LocalDate from, to;
        if (!r.p("fromdate").isEmpty() || !r.p("todate").isEmpty()) {
            from = date(r.p("fromdate"), "fromdate");
            to = date(r.p("todate"), "todate");
        } else if (!r.p("fromap").isEmpty() || !r.p("toap").isEmpty()) {
            from = period(r.p("fromap"), "fromap");
            to = period(r.p("toap"), "toap").plusMonths(1).minusDays(1);
        } else if (!r.p("fromyear").isEmpty() || !r.p("toyear").isEmpty()) {
            from = LocalDate.of(year(r.p("fromyear"), "fromyear"), 1, 1);
            to = LocalDate.of(year(r.p("toyear"), "toyear"), 12, 31);
        } else {
            throw new Refusal("5", "No range given: send fromdate/todate, fromap/toap or fromyear/toyear");
        }
        if (from.isAfter(to)) throw new Refusal("5", "The range starts after it ends: " + DAY.format(from) + " - " + DAY.format(to));
        return new LocalDate[]{from, to};
    }

    private static LocalDate date(String value, String name) throws Refusal {
        try {
            return LocalDate.parse(value, DAY);
        } catch (DateTimeParseException e) {
            throw new Refusal("5", "Invalid " + name + " (yyyy/MM/dd): " + value);
        }
    }

    private static LocalDate period(String value, String name) throws Refusal {
        if (!value.matches("\\d{6}")) throw new Refusal("5", "Invalid " + name + " (yyyyMM): " + value);
        int month = Integer.parseInt(value.substring(4));
        if (month < 1 || month > 12) throw new Refusal("5", "Invalid " + name + " (yyyyMM): " + value);
        return LocalDate.of(Integer.parseInt(value.substring(0, 4)), month, 1);
    }

    private static int year(String value, String name) throws Refusal {
        if (!value.matches("\\d{4}")) throw new Refusal("5", "Invalid " + name + " (yyyy): " + value);
        return Integer.parseInt(value);
    }

    private static int number(String value, String name) throws Refusal {
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Refusal("5", "Invalid " + name + ": " + value);
        }
    }

    /** max_records: 0 or absent means every row. */
    private static int limit(Req r) throws Refusal {
        int max = number(r.p("max_records"), "max_records");
        return max <= 0 ? Integer.MAX_VALUE : max;
    }

    /** ORDER BY for order_by, which must be one of the reply's columns: amounts descending, codes and names ascending. */
    private static String orderBy(Req r, String dflt, List<String> descending, List<String> ascending) throws Refusal {
        String col = r.p("order_by").isEmpty() ? dflt : r.p("order_by").toUpperCase();
        if (descending.contains(col)) return "ORDER BY " + col + " DESC";
        if (ascending.contains(col)) return "ORDER BY " + col;
        throw new Refusal("5", "Unknown order_by: " + r.p("order_by"));
    }

    private static String like(String keyword) { return "%" + keyword.toUpperCase() + "%"; }

    // ===================================================================== JDBC

    private static JSONObject result(JSONArray rows) throws Exception {
        JSONObject o = reply("0", rows.length() + " record(s)");
        o.put("RESULT", rows);
        return o;
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            ps.setObject(i + 1, a instanceof LocalDate ? Date.valueOf((LocalDate) a) : a);
        }
        return ps;
    }

    private static int update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(c, sql, args)) { return ps.executeUpdate(); }
    }

    private static JSONObject one(Connection c, String sql, Object... args) throws Exception {
        JSONArray rows = rows(c, sql, args);
        return rows.length() == 0 ? null : rows.getJSONObject(0);
    }

    /** Rows as JSON objects keyed by the upper-cased column labels; amounts to 2 decimals, dates as yyyy/MM/dd, NULL as "" or 0. */
    private static JSONArray rows(Connection c, String sql, Object... args) throws Exception {
        JSONArray out = new JSONArray();
        try (PreparedStatement ps = prepare(c, sql, args); ResultSet rs = ps.executeQuery()) {
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                JSONObject o = new JSONObject();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String key = md.getColumnLabel(i).toUpperCase();
                    Object v = rs.getObject(i);
                    switch (md.getColumnType(i)) {
                        case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT: case Types.TINYINT:
                            o.put(key, v == null ? 0 : ((Number) v).longValue());
                            break;
                        case Types.DECIMAL: case Types.NUMERIC: case Types.DOUBLE: case Types.FLOAT: case Types.REAL:
                            o.put(key, v == null ? BigDecimal.ZERO.setScale(2)
                                    : new BigDecimal(v.toString()).setScale(2, RoundingMode.HALF_UP));
                            break;
                        case Types.DATE:
                            o.put(key, v == null ? "" : DAY.format(((Date) v).toLocalDate()));
                            break;
                        default:
                            o.put(key, v == null ? "" : v.toString());
                    }
                }
                out.put(o);
            }
        }
        return out;
    }
}
