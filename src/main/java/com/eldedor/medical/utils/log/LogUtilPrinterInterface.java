/*
 * Declares what a log printer must provide: access to its Settings, per-level methods (d, e, i, v,
 * w, wtf) that take an Object flag and a message, two direct print methods, and json and xml
 * formatters whose body argument comes first and flag second.
 */
package com.eldedor.medical.utils.log;

/**
 * LogUtil  interface file
 */
public interface LogUtilPrinterInterface {

    //------------
    // SETTINGS
    //------------

    Settings getSettings();

    //------------
    // LOG LEVELS
    //------------

    void printD(Object flag, String message);

    void printE(Object flag, String message);


    //-------
    // DEBUG
    //-------

    void d(Object flag, String message);

    //---------
    // ERRORS
    //---------

    void e(Object flag, String message);

    //-------------
    // INFORMATION
    //-------------

    void i(Object flag, String message);

    //----------
    // VERBOSE
    //----------

    void v(Object flag, String message);


    //---------
    // WARNING
    //---------

    void w(Object flag, String message);

    //-----
    // WTF
    //-----

    void wtf(Object flag, String message);


    //------
    // JSON
    //------

    void json(String body, String flag);

    //-----
    // XML
    //-----

    void xml(String xml, String flag);
}
