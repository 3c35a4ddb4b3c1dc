/*
 * Stand-in for the maker's framework: the configuration holder of the web runtime. The maker's servlet read
 * its flags at start; this stand-in reads the flag REFRESH_DW (reload DW definition files on every use instead
 * of caching them) from the JVM system property "eap.REFRESH_DW".
 */
package com.talnolin.iaeap.web.servlet;

public class EAPConfigServlet {

    public static boolean isREFRESH_DW() {
        return Boolean.getBoolean("eap.REFRESH_DW");
    }
}
