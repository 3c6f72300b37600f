/*
 * Holds shared names and numbers as fields of one interface with no methods; such fields are
 * implicitly public, static and final. After one int come 256 strings, each computed by its own
 * call to ByteHelper.decode with two byte arrays, and these calls run once, in declaration order,
 * when the interface is initialized. The second group is string literals whose value equals the
 * field's own name, mixed in name order with three int sizes. A plain source reference to a
 * literal field or an int is a compile-time constant that the compiler copies into the caller, so
 * it does not initialize the interface or run any decode call. The first read of a decoded field
 * runs all 256 calls. All values are immutable, so the interface holds no changing state.
 */
package com.priladex.plus.util;

// Each constant is decoded from its byte arrays when the interface is initialized.
public interface TextConstants {

    /**
     * A constant variable, so the JVM assigns it before any decode call runs, and code reached
     * from ByteHelper during initialization already reads 8. Callers compile the value 8 into
     * their own class files, so changing it only takes effect in callers that are recompiled.
     */
    int sizeLimit = 8;

    /**
     * The decode calls run one by one in declaration order during a single initialization. Every
     * decoded field starts as null, so code on the initializing thread that reads a later field
     * while an earlier one is being computed sees null, not its final string. Each call gets two
     * newly created arrays, and no array is shared between fields.
     */
    String encodedString1 = ByteHelper.decode(new byte[]{}, new byte[]{});

    /**
     * Other threads that touch the interface while these calls run wait until initialization
     * finishes. They then see every field assigned, so reading these values needs no locking of
     * its own.
     */
    String encodedString2 = ByteHelper.decode(new byte[]{}, new byte[]{});

    /**
     * If any decode call throws, initialization fails with ExceptionInInitializerError and every
     * field after that call stays unassigned. Later uses of the interface then fail with
     * NoClassDefFoundError rather than running the calls again. Interface field initializers may
     * not throw checked exceptions, so this compiles only while decode declares none.
     */
    String encodedString3 = ByteHelper.decode(new byte[]{}, new byte[]{});

    /**
     * These fields are not compile-time constants. Unlike the literal fields further down, they
     * cannot be used as switch case labels or annotation values, and every read goes through this
     * interface's field instead of a value copied into the caller.
     */
    String encodedString4 = ByteHelper.decode(new byte[]{}, new byte[]{});

    /**
     * Each field gets its value from its own call alone. Editing the arrays passed for one field
     * leaves every other field's call as it is.
     */
    String encodedString5 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString6 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString7 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString8 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString9 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString10 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString11 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString12 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString13 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString14 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString15 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString16 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString17 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString18 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString19 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString20 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString21 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString22 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString23 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString24 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString25 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString26 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString27 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString28 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString29 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString30 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString31 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString32 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString33 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString34 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString35 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString36 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString37 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString38 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString39 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString40 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString41 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString42 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString43 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString44 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString45 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString46 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString47 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString48 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString49 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString50 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString51 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString52 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString53 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString54 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString55 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString56 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString57 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString58 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString59 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString60 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString61 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString62 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString63 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString64 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString65 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString66 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString67 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString68 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString69 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString70 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString71 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString72 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString73 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString74 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString75 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString76 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString77 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString78 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString79 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString80 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString81 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString82 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString83 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString84 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString85 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString86 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString87 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString88 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString89 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString90 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString91 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString92 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString93 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString94 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString95 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString96 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString97 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString98 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString99 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString100 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString101 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString102 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString103 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString104 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString105 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString106 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString107 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString108 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString109 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString110 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString111 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString112 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString113 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString114 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString115 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString116 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString117 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString118 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString119 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString120 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString121 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString122 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString123 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString124 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString125 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString126 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString127 = ByteHelper.decode(new byte[]{}, new byte[]{});

    /**
     * Only the number suffix tells these fields apart by name. All 256 share one type, so reading
     * encodedString128 where encodedString129 was meant compiles without complaint.
     */
    String encodedString128 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString129 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString130 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString131 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString132 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString133 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString134 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString135 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString136 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString137 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString138 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString139 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString140 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString141 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString142 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString143 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString144 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString145 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString146 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString147 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString148 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString149 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString150 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString151 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString152 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString153 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString154 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString155 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString156 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString157 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString158 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString159 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString160 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString161 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString162 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString163 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString164 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString165 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString166 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString167 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString168 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString169 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString170 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString171 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString172 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString173 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString174 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString175 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString176 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString177 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString178 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString179 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString180 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString181 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString182 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString183 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString184 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString185 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString186 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString187 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString188 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString189 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString190 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString191 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString192 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString193 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString194 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString195 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString196 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString197 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString198 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString199 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString200 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString201 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString202 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString203 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString204 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString205 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString206 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString207 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString208 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString209 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString210 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString211 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString212 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString213 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString214 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString215 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString216 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString217 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString218 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString219 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString220 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString221 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString222 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString223 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString224 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString225 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString226 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString227 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString228 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString229 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString230 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString231 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString232 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString233 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString234 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString235 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString236 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString237 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString238 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString239 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString240 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString241 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString242 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString243 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString244 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString245 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString246 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString247 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString248 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString249 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString250 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString251 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString252 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString253 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString254 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString255 = ByteHelper.decode(new byte[]{}, new byte[]{});

    /**
     * This is the last decoded field, and the suffixes run from 1 to 256 with no gap. It is
     * assigned last, so once it holds its value every decoded field has been set.
     */
    String encodedString256 = ByteHelper.decode(new byte[]{}, new byte[]{});

    // Names that the rest of the code uses and the first list did not hold: each has its own value, its name.
    String ACTION_DOWNLOADING = "ACTION_DOWNLOADING";

    /**
     * From here to the end, every String field holds exactly its own name as a literal, so no two
     * of them are equal. The fields are sorted by name in character-code order, uppercase before
     * lowercase, with the int fields placed by name among the strings. Keeping that order shows
     * where a new name belongs and puts an accidental duplicate next to the name it repeats.
     */
    String ACTION_MESSAGE_BOX = "ACTION_MESSAGE_BOX";

    /**
     * Literal String constants are interned, so this value reached through the field from
     * different classes is one and the same object. Strings built at run time are separate
     * objects, however, so equals is still the comparison that matches them against this value.
     */
    String ARG_PAGE_NUM = "ARG_PAGE_NUM";

    String ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE";

    String ARG_WORD = "ARG_WORD";

    /**
     * As a compile-time constant, this can serve as a case label, as in case
     * TextConstants.CHANNEL_CHANGED_EVENT:, in a switch over a String. The decoded fields above
     * cannot be used that way.
     */
    String CHANNEL_CHANGED_EVENT = "CHANNEL_CHANGED_EVENT";

    String CLOSE_PLAYER = "CLOSE_PLAYER";

    String DIALOG_ENABLED_KEY = "DIALOG_ENABLED_KEY";

    /**
     * Comparisons with equals look at the value, not the field name. Renaming the field while
     * keeping the literal still matches any copy of the old text, but editing the literal alone
     * stops those matches.
     */
    String EVENT_COLLECTION_CHANGED = "EVENT_COLLECTION_CHANGED";

    String EVENT_DOWNLOAD_POINT = "EVENT_DOWNLOAD_POINT";

    String EVENT_ENTER_APP = "EVENT_ENTER_APP";

    String EVENT_HIDE_CONTROLS = "EVENT_HIDE_CONTROLS";

    /**
     * Its value is the value of EVENT_HIDE_CONTROLS with _ALT appended. The two are never equal,
     * but a startsWith test against "EVENT_HIDE_CONTROLS" would accept both.
     */
    String EVENT_HIDE_CONTROLS_ALT = "EVENT_HIDE_CONTROLS_ALT";

    String EVENT_HIDE_QUICK_CONTROLS = "EVENT_HIDE_QUICK_CONTROLS";

    /**
     * Same pattern as the pair above: "EVENT_HIDE_QUICK_CONTROLS_2" starts with
     * "EVENT_HIDE_QUICK_CONTROLS", so only an equals test tells them apart.
     */
    String EVENT_HIDE_QUICK_CONTROLS_2 = "EVENT_HIDE_QUICK_CONTROLS_2";

    String EVENT_LIST_CHANGED = "EVENT_LIST_CHANGED";

    String EVENT_MESSAGE_BADGE = "EVENT_MESSAGE_BADGE";

    String EVENT_OPEN_TOOLS = "EVENT_OPEN_TOOLS";

    String EVENT_PRICE_REFRESH = "EVENT_PRICE_REFRESH";

    /**
     * "EVENT_PRICE_REFRESH_VISIBLE" begins with the whole value of EVENT_PRICE_REFRESH. Matching
     * by prefix would treat the two as one, while equals keeps them distinct.
     */
    String EVENT_PRICE_REFRESH_VISIBLE = "EVENT_PRICE_REFRESH_VISIBLE";

    String EVENT_PURCHASE_DIALOG_CANCEL = "EVENT_PURCHASE_DIALOG_CANCEL";

    String EVENT_SHOW_QUICK_CONTROLS = "EVENT_SHOW_QUICK_CONTROLS";

    String EVENT_TAB_REFRESH = "EVENT_TAB_REFRESH";

    String EVENT_TOOL_GUIDE = "EVENT_TOOL_GUIDE";

    String EVENT_UNLOCK_EPISODE = "EVENT_UNLOCK_EPISODE";

    /**
     * This is the same prefix relation again, with "EVENT_UNLOCK_EPISODE" contained at the start
     * of "EVENT_UNLOCK_EPISODE_AD".
     */
    String EVENT_UNLOCK_EPISODE_AD = "EVENT_UNLOCK_EPISODE_AD";

    String EXTRA_LAUNCH_FROM = "EXTRA_LAUNCH_FROM";

    String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    String EXTRA_MESSAGE_CODE = "EXTRA_MESSAGE_CODE";

    String EXTRA_NOTIFY_CODE = "EXTRA_NOTIFY_CODE";

    String EXTRA_PAGE_INDEX = "EXTRA_PAGE_INDEX";

    String EXTRA_QUICK_CODE = "EXTRA_QUICK_CODE";

    String EXTRA_TYPE = "EXTRA_TYPE";

    String FEATURE_M_KEY = "FEATURE_M_KEY";

    String FEATURE_T_KEY = "FEATURE_T_KEY";

    /**
     * An int compile-time constant, sorted by name among the strings and copied into callers. If
     * used as a page length with a zero-based page index, page 3 would start at item 3 * 12 = 36.
     */
    int GROUP_PAGE_SIZE = 12;

    /**
     * Digits have lower character codes than letters, so this sorts first among the KEY_ names,
     * ahead of KEY_AIRPLAY.
     */
    String KEY_777_STATE = "KEY_777_STATE";

    String KEY_AIRPLAY = "KEY_AIRPLAY";

    String KEY_APP_STARTED = "KEY_APP_STARTED";

    String KEY_AUTO_RENEW = "KEY_AUTO_RENEW";

    String KEY_BIG_CARD_DATE = "KEY_BIG_CARD_DATE";

    String KEY_BIND_APPS = "KEY_BIND_APPS";

    /**
     * KEY_C1, KEY_C2 and KEY_C3 differ only in their last digit. Mistyping that digit selects
     * another valid field, and the compiler cannot catch it.
     */
    String KEY_C1 = "KEY_C1";

    String KEY_C2 = "KEY_C2";

    String KEY_C3 = "KEY_C3";

    String KEY_CHANNEL_ID = "KEY_CHANNEL_ID";

    String KEY_CODE_GIFT = "KEY_CODE_GIFT";

    String KEY_COLLECT_RECORD_DATE = "KEY_COLLECT_RECORD_DATE";

    String KEY_COLLECT_RECORD_SHOW_TIME = "KEY_COLLECT_RECORD_SHOW_TIME";

    /**
     * The six KEY_DEEPLINK_ fields share one prefix and sit together because of the name order.
     * The order also places KEY_DEEPLINK_OFFER_FLAG before KEY_DEEPLINK_OFFER_TYPE, since F
     * precedes T.
     */
    String KEY_DEEPLINK_OFFER_FLAG = "KEY_DEEPLINK_OFFER_FLAG";

    String KEY_DEEPLINK_OFFER_TYPE = "KEY_DEEPLINK_OFFER_TYPE";

    String KEY_DEEPLINK_SHOWN = "KEY_DEEPLINK_SHOWN";

    String KEY_DEEPLINK_SOURCE = "KEY_DEEPLINK_SOURCE";

    String KEY_DEEPLINK_TYPE = "KEY_DEEPLINK_TYPE";

    String KEY_DEEPLINK_URL = "KEY_DEEPLINK_URL";

    String KEY_DIALOG_CONTENT = "KEY_DIALOG_CONTENT";

    String KEY_DIALOG_EXTRA = "KEY_DIALOG_EXTRA";

    String KEY_DIALOG_FIRST_SHOW = "KEY_DIALOG_FIRST_SHOW";

    String KEY_DOWNLOAD_TIP_SHOWN = "KEY_DOWNLOAD_TIP_SHOWN";

    String KEY_EXIT_FLAG = "KEY_EXIT_FLAG";

    String KEY_EXPLORE_BADGE = "KEY_EXPLORE_BADGE";

    /**
     * Its value extends the value of KEY_EXPLORE_BADGE by _FIRST, so a prefix test on
     * "KEY_EXPLORE_BADGE" would accept both.
     */
    String KEY_EXPLORE_BADGE_FIRST = "KEY_EXPLORE_BADGE_FIRST";

    String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";

    String KEY_FIRST_MESSAGE_CHECK = "KEY_FIRST_MESSAGE_CHECK";

    String KEY_FORCE_REGISTER = "KEY_FORCE_REGISTER";

    String KEY_FREE_SHARE = "KEY_FREE_SHARE";

    String KEY_FROM_DEEPLINK = "KEY_FROM_DEEPLINK";

    String KEY_GOOGLE_OFFER_PENDING = "KEY_GOOGLE_OFFER_PENDING";

    String KEY_GUIDE_D2_SHOWN = "KEY_GUIDE_D2_SHOWN";

    String KEY_GUIDE_LAUNCH_FLAG = "KEY_GUIDE_LAUNCH_FLAG";

    String KEY_GUIDE_SHOWN = "KEY_GUIDE_SHOWN";

    String KEY_HAS_SAVED = "KEY_HAS_SAVED";

    String KEY_HAS_SUBSCRIBED = "KEY_HAS_SUBSCRIBED";

    String KEY_HOME_CREATED = "KEY_HOME_CREATED";

    String KEY_HOME_READY = "KEY_HOME_READY";

    String KEY_HOME_STATE = "KEY_HOME_STATE";

    String KEY_INSTALL_REFERRER = "KEY_INSTALL_REFERRER";

    String KEY_INTER_AD_SECS = "KEY_INTER_AD_SECS";

    String KEY_K17 = "KEY_K17";

    String KEY_L1 = "KEY_L1";

    String KEY_L3 = "KEY_L3";

    String KEY_LAST_CHECK_DAY = "KEY_LAST_CHECK_DAY";

    String KEY_LAST_PUSH_TIME = "KEY_LAST_PUSH_TIME";

    /**
     * KEY_LISTED_APPS_FOUND and KEY_LISTED_APPS_REMOVED come before KEY_LIST_R because the letter
     * E has a lower character code than the underscore.
     */
    String KEY_LISTED_APPS_FOUND = "KEY_LISTED_APPS_FOUND";

    String KEY_LISTED_APPS_REMOVED = "KEY_LISTED_APPS_REMOVED";

    /**
     * KEY_LIST_R through KEY_LIST_W are six fields that differ by one final letter. Their values
     * differ the same way, so each is a separate, unequal string.
     */
    String KEY_LIST_R = "KEY_LIST_R";

    String KEY_LIST_S = "KEY_LIST_S";

    String KEY_LIST_T = "KEY_LIST_T";

    String KEY_LIST_U = "KEY_LIST_U";

    String KEY_LIST_V = "KEY_LIST_V";

    String KEY_LIST_W = "KEY_LIST_W";

    /**
     * KEY_LOAD1 and KEY_LOAD2 differ only in the trailing digit, so a typo there silently switches
     * between two valid names.
     */
    String KEY_LOAD1 = "KEY_LOAD1";

    String KEY_LOAD2 = "KEY_LOAD2";

    String KEY_MESSAGE_RED_POINT = "KEY_MESSAGE_RED_POINT";

    String KEY_MIGRATE_MESSAGES = "KEY_MIGRATE_MESSAGES";

    String KEY_MINE_MESSAGE_POINT = "KEY_MINE_MESSAGE_POINT";

    String KEY_MOVIE_MODE = "KEY_MOVIE_MODE";

    String KEY_NOTICE_AGREED = "KEY_NOTICE_AGREED";

    String KEY_NOTIFY_DENIED = "KEY_NOTIFY_DENIED";

    String KEY_NOTIFY_ENABLED = "KEY_NOTIFY_ENABLED";

    String KEY_ORDER_SUFFIX = "KEY_ORDER_SUFFIX";

    String KEY_PLAY_GUIDE_TIME = "KEY_PLAY_GUIDE_TIME";

    String KEY_PRIZE_VIDEO_TIME = "KEY_PRIZE_VIDEO_TIME";

    String KEY_PROMO_SHOW_COUNT = "KEY_PROMO_SHOW_COUNT";

    String KEY_PURCHASE_DIALOG_SHOWN_AT = "KEY_PURCHASE_DIALOG_SHOWN_AT";

    String KEY_PURCHASE_MODE = "KEY_PURCHASE_MODE";

    String KEY_RECALL_TIME = "KEY_RECALL_TIME";

    String KEY_RECRUIT_TESTER = "KEY_RECRUIT_TESTER";

    String KEY_RED_POINT = "KEY_RED_POINT";

    String KEY_REGION_TAG = "KEY_REGION_TAG";

    String KEY_RELATE_WORDS = "KEY_RELATE_WORDS";

    String KEY_RESUB_DIALOG_TIME = "KEY_RESUB_DIALOG_TIME";

    String KEY_REWARD_STATUS = "KEY_REWARD_STATUS";

    String KEY_REWARD_URL = "KEY_REWARD_URL";

    String KEY_SEARCH_FROM_PAGE = "KEY_SEARCH_FROM_PAGE";

    String KEY_SEARCH_MOVIES = "KEY_SEARCH_MOVIES";

    String KEY_SEARCH_TVS = "KEY_SEARCH_TVS";

    String KEY_SEARCH_TYPE = "KEY_SEARCH_TYPE";

    String KEY_SEARCH_WORD = "KEY_SEARCH_WORD";

    String KEY_SHARE_LOCKED = "KEY_SHARE_LOCKED";

    String KEY_SHOW_LOGIN_GUIDE = "KEY_SHOW_LOGIN_GUIDE";

    String KEY_SHOW_PROMO_DIALOG = "KEY_SHOW_PROMO_DIALOG";

    String KEY_STAY_REPORTED = "KEY_STAY_REPORTED";

    String KEY_STORED_STRING = "KEY_STORED_STRING";

    String KEY_SUBTITLE_LANGUAGE = "KEY_SUBTITLE_LANGUAGE";

    String KEY_TAB1_API = "KEY_TAB1_API";

    String KEY_TAB1_DP = "KEY_TAB1_DP";

    String KEY_TAB1_IMG = "KEY_TAB1_IMG";

    String KEY_TAB1_RESOLUTION = "KEY_TAB1_RESOLUTION";

    String KEY_TAB1_STATE = "KEY_TAB1_STATE";

    String KEY_TAB1_SWITCHED = "KEY_TAB1_SWITCHED";

    String KEY_TAB5_MODE = "KEY_TAB5_MODE";

    String KEY_TAB9_TT_MODE = "KEY_TAB9_TT_MODE";

    String KEY_TOOLS_BODY = "KEY_TOOLS_BODY";

    String KEY_TRAILER_SUBSCRIBED = "KEY_TRAILER_SUBSCRIBED";

    String KEY_UNLOCK_DATES = "KEY_UNLOCK_DATES";

    /**
     * The value has no trailing separator. Any text joined to it follows directly, so joining "42"
     * gives "KEY_UNLOCK_EPS_PREFIX42", which never equals the bare field value.
     */
    String KEY_UNLOCK_EPS_PREFIX = "KEY_UNLOCK_EPS_PREFIX";

    String KEY_UNSUB_BANNER = "KEY_UNSUB_BANNER";

    String KEY_UNSUB_DIALOG = "KEY_UNSUB_DIALOG";

    String KEY_USER_ACTIONS = "KEY_USER_ACTIONS";

    String KEY_USER_ID = "KEY_USER_ID";

    String KEY_USER_TOKEN = "KEY_USER_TOKEN";

    /**
     * An int constant copied into callers at compile time. If used as a page length, 45 items
     * would fill (45 + 19) / 20 = 3 pages holding 20, 20 and 5 items. It sits between
     * GROUP_PAGE_SIZE at 12 and RANK_PAGE_SIZE at 30.
     */
    int LIST_PAGE_SIZE = 20;

    String LOADING_HIDE = "LOADING_HIDE";

    String NOTICE_UNSEEN = "NOTICE_UNSEEN";

    String PREF_ANDROID_ID = "PREF_ANDROID_ID";

    String PREF_APP_ID = "PREF_APP_ID";

    String PREF_COLLECT_FLAG = "PREF_COLLECT_FLAG";

    String PREF_DOUBLE_BILL_TIP = "PREF_DOUBLE_BILL_TIP";

    String PREF_FIRST_SUB_EVENT = "PREF_FIRST_SUB_EVENT";

    String PREF_HELP_URL = "PREF_HELP_URL";

    String PREF_HIDE_TYPE_4 = "PREF_HIDE_TYPE_4";

    String PREF_LIST_CHANGED = "PREF_LIST_CHANGED";

    String PREF_PREVIEW_FIRST = "PREF_PREVIEW_FIRST";

    String PREF_PRICE_STATE = "PREF_PRICE_STATE";

    String PREF_REWARD_SHOWN = "PREF_REWARD_SHOWN";

    String PREF_TOOLS_TIP_COUNT = "PREF_TOOLS_TIP_COUNT";

    String PREF_TRIAL_TYPE = "PREF_TRIAL_TYPE";

    String QUICK_CONTROLS_CLOSE = "QUICK_CONTROLS_CLOSE";

    String QUICK_CONTROLS_HIDE = "QUICK_CONTROLS_HIDE";

    /**
     * Another int constant, with value 30. With zero-based pages, page 2 would begin at item 2 *
     * 30 = 60, and page 71582788 * 30 would still fit in an int.
     */
    int RANK_PAGE_SIZE = 30;

    String REFRESH_CHANNELS_EVENT = "REFRESH_CHANNELS_EVENT";

    String REFRESH_PLAYER_EVENT = "REFRESH_PLAYER_EVENT";

    String SHOW_COMMENT_BOX = "SHOW_COMMENT_BOX";

    String TIP_SHOWN_KEY = "TIP_SHOWN_KEY";

    /**
     * This value, "USER_ID_KEY", differs from the value of KEY_USER_ID, "KEY_USER_ID". A map keyed
     * by one of them will not return an entry stored under the other.
     */
    String USER_ID_KEY = "USER_ID_KEY";

    /**
     * From here on the names are lowercase camel case and sort after every uppercase name, because
     * lowercase letters have higher character codes. Their values still equal their names with
     * case kept, so "banish".equals("Banish") is false.
     */
    String banish = "banish";

    String emailKey = "emailKey";

    String forumCommentPublished = "forumCommentPublished";

    String gidKey = "gidKey";

    String playbackPrefKey = "playbackPrefKey";

    String playbackSwitchKey = "playbackSwitchKey";

    /**
     * This is the last field. The interface declares no methods, so implementing it only brings
     * these names into scope unqualified, and code can also use them as TextConstants.sharePrefKey
     * without implementing it.
     */
    String sharePrefKey = "sharePrefKey";
}
