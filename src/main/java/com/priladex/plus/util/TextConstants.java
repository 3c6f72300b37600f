package com.priladex.plus.util;

// Each constant is decoded from its byte arrays when the interface is initialized.
public interface TextConstants {

    int sizeLimit = 8;

    String encodedString1 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString2 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString3 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String encodedString4 = ByteHelper.decode(new byte[]{}, new byte[]{});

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

    String encodedString256 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String ACTION_DOWNLOADING = ByteHelper.decode(new byte[]{}, new byte[]{});

    String ACTION_MESSAGE_BOX = ByteHelper.decode(new byte[]{}, new byte[]{});

    String ARG_PAGE_NUM = ByteHelper.decode(new byte[]{}, new byte[]{});

    String ARG_SEARCH_TYPE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String ARG_WORD = ByteHelper.decode(new byte[]{}, new byte[]{});

    String CHANNEL_CHANGED_EVENT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String CLOSE_PLAYER = ByteHelper.decode(new byte[]{}, new byte[]{});

    String DIALOG_ENABLED_KEY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_COLLECTION_CHANGED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_COLLECT_CHANGED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_DOWNLOAD_POINT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_ENTER_APP = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_HIDE_CONTROLS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_HIDE_CONTROLS_ALT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_HIDE_QUICK_CONTROLS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_HIDE_QUICK_CONTROLS_2 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_LIST_CHANGED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_MESSAGE_BADGE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_OPEN_TOOLS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_PRICE_REFRESH = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_PRICE_REFRESH_VISIBLE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_PURCHASE_DIALOG_CANCEL = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_REFRESH_TOP = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_SCROLL_TOP = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_SHOW_QUICK_CONTROLS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_TAB_REFRESH = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_TOOL_GUIDE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_UNLOCK_EPISODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EVENT_UNLOCK_EPISODE_AD = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_LAUNCH_FROM = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_MESSAGE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_MESSAGE_CODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_NOTIFY_CODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_PAGE_INDEX = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_QUICK_CODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String EXTRA_TYPE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String FEATURE_M_KEY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String FEATURE_T_KEY = ByteHelper.decode(new byte[]{}, new byte[]{});

    int GROUP_PAGE_SIZE = 12;

    String KEY_777_STATE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_AIRPLAY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_APP_STARTED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_AUTO_RENEW = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_BIG_CARD_DATE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_BIND_APPS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_C1 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_C2 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_C3 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_CHANNEL_ID = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_CODE_GIFT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_COLLECT_RECORD_DATE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_COLLECT_RECORD_SHOW_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DEEPLINK_OFFER_FLAG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DEEPLINK_OFFER_TYPE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DEEPLINK_SHOWN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DEEPLINK_SOURCE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DEEPLINK_TYPE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DEEPLINK_URL = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DIALOG_CONTENT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DIALOG_EXTRA = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DIALOG_FIRST_SHOW = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_DOWNLOAD_TIP_SHOWN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_EXIT_FLAG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_EXPLORE_BADGE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_EXPLORE_BADGE_FIRST = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_FCM_TOKEN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_FIRST_MESSAGE_CHECK = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_FORCE_REGISTER = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_FREE_SHARE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_FROM_DEEPLINK = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_GOOGLE_OFFER_PENDING = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_GUIDE_D2_SHOWN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_GUIDE_LAUNCH_FLAG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_GUIDE_SHOWN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_HAS_SAVED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_HAS_SUBSCRIBED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_HOME_CREATED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_HOME_READY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_HOME_STATE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_INSTALL_REFERRER = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_INTER_AD_SECS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_K17 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_L1 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_L3 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LAST_CHECK_DAY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LAST_PUSH_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LISTED_APPS_FOUND = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LISTED_APPS_REMOVED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LIST_R = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LIST_S = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LIST_T = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LIST_U = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LIST_V = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LIST_W = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LOAD1 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_LOAD2 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_MESSAGE_RED_POINT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_MIGRATE_MESSAGES = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_MINE_MESSAGE_POINT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_MOVIE_MODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_NOTICE_AGREED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_NOTIFY_DENIED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_NOTIFY_ENABLED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_ORDER_SUFFIX = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_PLAY_GUIDE_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_PRIZE_VIDEO_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_PROMO_SHOW_COUNT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_PURCHASE_DIALOG_SHOWN_AT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_PURCHASE_DIALOG_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_PURCHASE_MODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_RECALL_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_RECRUIT_TESTER = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_RED_POINT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_REGION_TAG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_RELATE_WORDS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_RESUB_DIALOG_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_REWARD_STATUS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_REWARD_URL = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SEARCH_FROM_PAGE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SEARCH_MOVIES = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SEARCH_TVS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SEARCH_TYPE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SEARCH_WORD = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SHARE_LOCKED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SHOW_LOGIN_GUIDE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SHOW_PROMO_DIALOG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_STAY_REPORTED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_STORED_STRING = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_SUBTITLE_LANGUAGE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB1_API = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB1_DP = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB1_IMG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB1_RESOLUTION = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB1_STATE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB1_SWITCHED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB5_MODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TAB9_TT_MODE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TOOLS_BODY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_TRAILER_SUBSCRIBED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_UNLOCK_DATES = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_UNLOCK_EPS_PREFIX = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_UNSUB_BANNER = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_UNSUB_DIALOG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_USER_ACTIONS = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_USER_ID = ByteHelper.decode(new byte[]{}, new byte[]{});

    String KEY_USER_TOKEN = ByteHelper.decode(new byte[]{}, new byte[]{});

    int LIST_PAGE_SIZE = 20;

    String LOADING_HIDE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String NOTICE_UNSEEN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String OPTION_DIALOG_SHOWN_TIME = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_ANDROID_ID = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_APP_ID = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_COLLECT_FLAG = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_DOUBLE_BILL_TIP = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_FIRST_SUB_EVENT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_HELP_URL = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_HIDE_TYPE_4 = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_LIST_CHANGED = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_PREVIEW_FIRST = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_PRICE_STATE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_REWARD_SHOWN = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_TOOLS_TIP_COUNT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String PREF_TRIAL_TYPE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String QUICK_CONTROLS_CLOSE = ByteHelper.decode(new byte[]{}, new byte[]{});

    String QUICK_CONTROLS_HIDE = ByteHelper.decode(new byte[]{}, new byte[]{});

    int RANK_PAGE_SIZE = 30;

    String REFRESH_CHANNELS_EVENT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String REFRESH_CURRENT_TAB = ByteHelper.decode(new byte[]{}, new byte[]{});

    String REFRESH_EVENT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String REFRESH_PLAYER_EVENT = ByteHelper.decode(new byte[]{}, new byte[]{});

    String SCROLL_TOP_REFRESH = ByteHelper.decode(new byte[]{}, new byte[]{});

    String SHOW_COMMENT_BOX = ByteHelper.decode(new byte[]{}, new byte[]{});

    String TIP_SHOWN_KEY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String USER_ID_KEY = ByteHelper.decode(new byte[]{}, new byte[]{});

    String banish = ByteHelper.decode(new byte[]{}, new byte[]{});

    String emailKey = ByteHelper.decode(new byte[]{}, new byte[]{});

    String forumCommentPublished = ByteHelper.decode(new byte[]{}, new byte[]{});

    String gidKey = ByteHelper.decode(new byte[]{}, new byte[]{});

    String playbackPrefKey = ByteHelper.decode(new byte[]{}, new byte[]{});

    String playbackSwitchKey = ByteHelper.decode(new byte[]{}, new byte[]{});

    String sharePrefKey = ByteHelper.decode(new byte[]{}, new byte[]{});
}
