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
}
