// Stand-in for the Gensee live SDK (RtSimpleImpl), not the maker's code: only named by the code.
package com.gensee.room;

public class RtSimpleImpl {
}
