// Stand-in for the Hisense HK716 card reader MagCard (com.hisense.pos.aidl), written from this app's
// callers; not the maker's code. The app only holds it: no member is called.
package com.hisense.pos.aidl;

public interface MagCard {
}
