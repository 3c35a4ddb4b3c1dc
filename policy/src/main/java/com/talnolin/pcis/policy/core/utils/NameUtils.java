/*
 * Converts names between underscore-separated form and Pascal or camel case, in both directions.
 * Underscore input is lowercased and split on "_", and each piece is capitalized before joining.
 * The dot-aware variant treats a two-part "TYPE.PROPERTY" name as a type name plus a property
 * name. The reverse conversion puts an underscore before every capital letter and can force the
 * result to upper or lower case.
 */
package com.talnolin.pcis.policy.core.utils;

import java.beans.Introspector;

import org.apache.commons.lang.StringUtils;

public class NameUtils
{

    public NameUtils()
    {
    }

    /**
     * Empty pieces from doubled or leading underscores add nothing, e.g. "POLICY__APP_NO" gives
     * "PolicyAppNo".
     */
    public static String underscoresToQualifiedTypeName(String underscores)
    {
        StringBuffer newNameBuffer = new StringBuffer();
        String words[];
        int length = (words = underscores.toLowerCase().split("_")).length;
        for(int i = 0; i < length; i++)
        {
            String word = words[i];
            newNameBuffer.append(StringUtils.capitalize(word));
        }

        return newNameBuffer.toString();
    }

    public static String underscoreToQualifiedPropertyName(String name)
    {
        StringBuffer newNameBuffer = new StringBuffer();
        String words[];
        int length = (words = name.toLowerCase().split("_")).length;
        for(int i = 0; i < length; i++)
        {
            String word = words[i];
            newNameBuffer.append(StringUtils.capitalize(word));
        }

        // Introspector.decapitalize leaves the string unchanged when its first two characters are
        // both capitals, so "A_B" gives "AB", not "aB".
        return Introspector.decapitalize(newNameBuffer.toString());
    }

    public static String underlineSepratedToQulified(String underscores)
    {
        String dotSeparated[] = underscores.toLowerCase().split("\\.");
        // With exactly one dot, "BASE.APP_NO" gives "Base.appNo". With no dot or several dots the
        // whole string goes through the property conversion and the dots stay, so "x.y.z" stays
        // "x.y.z".
        if(dotSeparated.length == 2)
            return (new StringBuilder(String.valueOf(underscoresToQualifiedTypeName(dotSeparated[0])))).append(".").append(underscoreToQualifiedPropertyName(dotSeparated[1])).toString();
        else
            return underscoreToQualifiedPropertyName(underscores);
    }

    public static String qualifiedNameToUnderscores(String qualifiedName, String nameCase)
    {
        // Trace for "Base.TAppTm" with UPPER_CASE: "_Base._T_App_Tm", then "Base._T_App_Tm", then
        // "Base.T_App_Tm", then "BASE.T_APP_TM".
        String underscored = qualifiedName.replaceAll("([A-Z])", "_$1");
        underscored = underscored.replaceFirst("^_", "");
        // "Type.Property" would otherwise leave an underscore right after the dot
        underscored = underscored.replace("._", ".");
        // Any nameCase other than the two constants returns the underscored name in its original
        // case.
        if(nameCase.equals(UPPER_CASE))
            return underscored.toUpperCase();
        if(nameCase.equals(LOWER_CASE))
            return underscored.toLowerCase();
        else
            return underscored;
    }

    /**
     * These two codes are the nameCase values that qualifiedNameToUnderscores compares against.
     */
    public static final String UPPER_CASE = "u";
    public static final String LOWER_CASE = "l";
    public static final String NAMING_METHOD_PASCAL = "P";
    public static final String NAME_METHOD_CAMEL = "C";
    public static final String QULIFIED_TYPE_NAME = "T";
    public static final String QULIFIED_PROPERTY_NAME = "A";
    public static final String QULIFIED_TYPE_DOT_PROPERTY_NAME = "Q";
}
