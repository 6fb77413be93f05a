/*
 * Keeps one static menu number, starting at 0, shared app-wide.
 */
package com.valsavex.zgr.kitapbul;

public class menu {


    public static int menuNo=0;

}
