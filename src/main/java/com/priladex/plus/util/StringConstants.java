/*
 * Builds a fixed table of 157 string values, each formed by appending the result of one
 * ByteHelper.decode call, made on two byte arrays, to ApiUrls.BASE_URL. All values are computed
 * once, in declaration order, while the class is being initialized. After that they never change
 * for the life of the class loader. The class has no methods, instances or mutable state, so
 * callers simply read the numbered fields by name.
 */
package com.priladex.plus.util;

import com.priladex.plus.network.ApiUrls;

/**
 * URLs built from the base URL and a path decoded at class load.
 */
public class StringConstants {
    /**
     * The initializer calls a method, so this field is not a compile-time constant. Callers read
     * its value from this class at run time and do not get a copy of the text in their own
     * bytecode, so a change here takes effect without recompiling them. The first read of any
     * field in this class runs every decode call in the file, not only this one.
     */
    public static final String encodedText1 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Each call receives two freshly created arrays. Whatever decode does with its arguments
     * therefore cannot reach the inputs of any other field.
     */
    public static final String encodedText2 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * ApiUrls.BASE_URL is read again by every initializer. If it is a compile-time constant, it is
     * folded in when this class is compiled. If it is not, the first initializer here triggers
     * initialization of ApiUrls before this class can finish its own.
     */
    public static final String encodedText3 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * The JVM runs static initialization once per class loader, under its own lock, and publishes
     * the finished final fields to every thread. Any thread that reads these fields sees the fully
     * built strings without extra synchronization.
     */
    public static final String encodedText4 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText5 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText6 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText7 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText8 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    /**
     * The plus sign joins the base and the decoded part with nothing between them. Any separator
     * the two parts need must already be present at the end of the base or the start of the
     * decoded text. Adding one here would change only this field and leave the others unchanged.
     */
    public static final String encodedText9 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText10 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText11 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText12 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText13 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText14 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText15 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText16 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    /**
     * If decode throws while this class is being initialized, the whole class fails. The first
     * access raises ExceptionInInitializerError, and every later access in the same class loader
     * raises NoClassDefFoundError. One failing pair of arrays therefore makes all 157 fields
     * unreadable, not just its own.
     */
    public static final String encodedText17 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText18 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText19 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText20 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText21 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText22 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText23 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText24 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    /**
     * Static initializers run from top to bottom. A field may safely use the value of another
     * field only if that field is declared above it. Reading a field declared further down from an
     * earlier initializer would see null, because that field has not been assigned yet.
     */
    public static final String encodedText25 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText26 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText27 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText28 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText29 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText30 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText31 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText32 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText33 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText34 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText35 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * The missing space after the plus sign changes nothing; the value is built exactly as in the
     * fields above.
     */
    public static final String encodedText36 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText37 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText38 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText39 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText40 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText41 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText42 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText43 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText44 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText45 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText46 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText47 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText48 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText49 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText50 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText51 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText52 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText53 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText54 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText55 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText56 = ApiUrls.BASE_URL +ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Every field repeats the same two-part pattern. The resulting strings stay reachable through
     * the class for as long as it is loaded, so adding fields adds memory that is held
     * permanently.
     */
    public static final String encodedText57 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText58 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText59 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText60 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * The line break before the plus sign is layout only. Evaluation order within the expression
     * is unchanged.
     */
    public static final String encodedText61 = ApiUrls.BASE_URL
            + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText62 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText63 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText64 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText65 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText66 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText67 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText68 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText69 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText70 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText71 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText72 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText73 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText74 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText75 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText76 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText77 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText78 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText79 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText80 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText81 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText82 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText83 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText84 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText85 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText86 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText87 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText88 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText89 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText90 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText91 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText92 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText93 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText94 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText95 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText96 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText97 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText98 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText99 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    /**
     * Callers reach each value only through its numbered field name. Renaming or removing a field
     * breaks every class that refers to it when that class is recompiled. Reordering declarations
     * changes only the order in which the decode calls run during initialization.
     */
    public static final String encodedText100 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText101 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText102 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText103 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText104 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText105 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText106 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText107 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText108 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText109 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText110 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText111 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});


    public static final String encodedText112 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText113 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText114 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText115 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText116 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText117 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText118 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText119 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Java string concatenation always produces a new string here, because the decode result is
     * not a constant. Two fields that decode to the same text are equal by equals but are not
     * guaranteed to be the same object, so callers should compare them with equals rather than
     * with ==.
     */
    public static final String encodedText120 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText121 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText122 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText123 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText124 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText125 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText126 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText127 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText128 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText129 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText130 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText131 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText132 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText133 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText134 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText135 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText136 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText137 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText138 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText139 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText140 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText141 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText142 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText143 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText144 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText145 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText146 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText147 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText148 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText149 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText150 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText151 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText152 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText153 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText154 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText155 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    public static final String encodedText156 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Last entry in the table. A field added after it is initialized after all 157 existing ones.
     * If its decode call throws, initialization fails just as it would for any other entry.
     */
    public static final String encodedText157 = ApiUrls.BASE_URL + ByteHelper.decode(
            new byte[]{},
            new byte[]{});
}
