/*
 * Gathers view identifiers as static int fields that callers read by name instead of writing
 * numbers or R.id references themselves. The first part stores literal numbers in static fields
 * that are not final, each named resId followed by the hex form of its value. The second part
 * declares final fields that copy entries of the app's generated R.id class, nearly all under the
 * very same name, while a few point at an entry spelled differently, so two or three fields can
 * share one value. The class has no methods and no instance state, and being abstract it can't be
 * constructed directly; every use is a plain static field read.
 */
package app.resources3;

/** Resource identifiers; each field is named after the id value it holds. */
public abstract class ResourceIds {
	/**
	 * The hex after resId spells the stored number: 0x7f09008f is 0x7f090000 (2131296256) plus
	 * 0x8f (143), which gives 2131296399. Nothing links the name to the value at compile time, so
	 * an edit to one has to be copied to the other by hand. The field is static but not final: any
	 * code can assign it at run time and later readers see the new number. Because it isn't a
	 * constant variable, it can't appear as a case label in a switch.
	 */
	public static int resId7f09008f = 2131296399;
	/**
	 * Values step up with the names: 0x90 is 144, so 2131296256 + 144 = 2131296400, one above the
	 * field before. The run breaks after 0x91 and resumes at 0x9b, so code that walks from one id
	 * to the next by adding one reaches numbers that no field in this class holds.
	 */
	public static int resId7f090090 = 2131296400;
	public static int resId7f090091 = 2131296401;
	/**
	 * 0x9b is 155, giving 2131296411. The names 0x92 through 0x9a have no field, which leaves a
	 * step of ten between this value and 2131296401 on the line above.
	 */
	public static int resId7f09009b = 2131296411;
	public static int resId7f09009c = 2131296412;
	public static int resId7f09009d = 2131296413;
	/**
	 * 0xa0 is 160, giving 2131296416. After 0x9d the next name is 0xa0, and after 0xa1 it is 0xa8,
	 * so until the long run below this block is made of short runs of two or three consecutive
	 * values.
	 */
	public static int resId7f0900a0 = 2131296416;
	public static int resId7f0900a1 = 2131296417;
	public static int resId7f0900a8 = 2131296424;
	public static int resId7f0900a9 = 2131296425;
	/**
	 * From 0xb9 (2131296441) to 0xc8 (2131296456) on the last line of this block the names run
	 * without a gap: sixteen fields, each one above the field before it. Within this run the n-th
	 * field holds 2131296441 + n - 1, so the sixth is 2131296446.
	 */
	public static int resId7f0900b9 = 2131296441;
	public static int resId7f0900ba = 2131296442;
	public static int resId7f0900bb = 2131296443;
	public static int resId7f0900bc = 2131296444;
	public static int resId7f0900bd = 2131296445;
	public static int resId7f0900be = 2131296446;
	public static int resId7f0900bf = 2131296447;
	public static int resId7f0900c0 = 2131296448;
	public static int resId7f0900c1 = 2131296449;
	public static int resId7f0900c2 = 2131296450;
	public static int resId7f0900c3 = 2131296451;
	public static int resId7f0900c4 = 2131296452;
	public static int resId7f0900c5 = 2131296453;
	public static int resId7f0900c6 = 2131296454;
	public static int resId7f0900c7 = 2131296455;
	public static int resId7f0900c8 = 2131296456;

	/**
	 * This block is not ordered by value. It opens with 0x34 (2131296308), jumps to 0x72
	 * (2131296370) and counts down to 0x6a, drops to 0x68, rises to 0x79, then falls again through
	 * 0x67 to 0x45 before ending with 0x8b to 0x8e. Callers reach each field by name, so the order
	 * of the lines has no effect on behaviour. Only the pairing of each name with its number
	 * matters.
	 */
	public static int resId7f090034 = 2131296308;
	public static int resId7f090072 = 2131296370;
	public static int resId7f090071 = 2131296369;
	public static int resId7f090070 = 2131296368;
	public static int resId7f09006f = 2131296367;
	public static int resId7f09006e = 2131296366;
	public static int resId7f09006d = 2131296365;
	public static int resId7f09006c = 2131296364;
	public static int resId7f09006b = 2131296363;
	public static int resId7f09006a = 2131296362;
	/**
	 * 0x68 is 104, so this field holds 2131296360. No field exists for 0x69, so the countdown that
	 * began at 0x72 skips one step here before the jump up to 0x79 on the next line.
	 */
	public static int resId7f090068 = 2131296360;
	/**
	 * 0x79 is 121, giving 2131296377. It is the only value in this block between 0x72 and 0x8b,
	 * and apart from the 0x8b to 0x8e fields that close the block it is the block's largest value.
	 */
	public static int resId7f090079 = 2131296377;
	public static int resId7f090067 = 2131296359;
	public static int resId7f09005f = 2131296351;
	public static int resId7f09005d = 2131296349;
	public static int resId7f09004e = 2131296334;
	public static int resId7f09004d = 2131296333;
	public static int resId7f09004b = 2131296331;
	public static int resId7f09004a = 2131296330;
	public static int resId7f090049 = 2131296329;
	public static int resId7f090048 = 2131296328;
	/**
	 * 0x45 is 69, giving 2131296325. It ends the falling run that started at 0x4e, and it is the
	 * second smallest value in the block after the 0x34 on the block's first line.
	 */
	public static int resId7f090045 = 2131296325;
	/**
	 * 0x8b is 139, giving 2131296395. This field and the three after it hold 2131296395 to
	 * 2131296398, directly below the 2131296399 of the first field in the class. Together with the
	 * opening block they cover 0x8b to 0x91 without a gap, even though the two groups sit far
	 * apart in the source.
	 */
	public static int resId7f09008b = 2131296395;
	public static int resId7f09008c = 2131296396;
	public static int resId7f09008d = 2131296397;
	public static int resId7f09008e = 2131296398;

	/**
	 * From here the fields form a grid of blocks of eleven, and later ten, and the names are
	 * sorted by column. The first field of every block, read top to bottom, climbs from 0xc9 to
	 * 0x11d; the second fields continue from 0x11e to 0x185; the third start at 0x186; and so on,
	 * each column beginning above where the previous one ended. This field, 0xc9 (201), holds
	 * 2131296457 and is the smallest in the grid. A new entry fits the order only in the column
	 * whose range covers its name.
	 */
	public static int resId7f0900c9 = 2131296457;
	/**
	 * 0x11e is 286, giving 2131296542, the first value of the second column. That column ends at
	 * 0x185 (2131296645) in the last block, one below the 0x186 on the next line, so the second
	 * and third columns meet without a gap.
	 */
	public static int resId7f09011e = 2131296542;
	public static int resId7f090186 = 2131296646;
	public static int resId7f0901bb = 2131296699;
	public static int resId7f0901ef = 2131296751;
	public static int resId7f090224 = 2131296804;
	/**
	 * 0x28b (651) gives 2131296907 and opens the seventh column. The sixth column ends at 0x28a in
	 * the last block, so these two columns also join exactly.
	 */
	public static int resId7f09028b = 2131296907;
	public static int resId7f09033d = 2131297085;
	/**
	 * 0x38d (909) gives 2131297165, the top of the ninth column. The eighth column ends at 0x382
	 * (2131297154), so no field holds 0x383 through 0x38c. This is one of the places where
	 * neighbouring columns do not meet.
	 */
	public static int resId7f09038d = 2131297165;
	/**
	 * 0x415 (1045) gives 2131297301 and opens the tenth column, one above the 0x414 that ends the
	 * ninth column in the last block.
	 */
	public static int resId7f090415 = 2131297301;
	/**
	 * 0x475 (1141) gives 2131297397 and starts the eleventh column, which only the eleven-field
	 * blocks have. Its names stay above every tenth-column name, including the 0x467 to 0x474 run
	 * that closes the ten-field blocks, so the last column picks up right after 0x474.
	 */
	public static int resId7f090475 = 2131297397;

	public static int resId7f0900ca = 2131296458;
	public static int resId7f090126 = 2131296550;
	public static int resId7f090187 = 2131296647;
	public static int resId7f0901bc = 2131296700;
	public static int resId7f0901f0 = 2131296752;
	public static int resId7f090225 = 2131296805;
	public static int resId7f09028c = 2131296908;
	public static int resId7f09033e = 2131297086;
	public static int resId7f09038e = 2131297166;
	public static int resId7f090416 = 2131297302;
	public static int resId7f090476 = 2131297398;

	/**
	 * 0x28e is 654, giving 2131296910. No field is named 0x28d, so in this column the step between
	 * consecutive blocks is two here, where the blocks above differed by one.
	 */
	public static int resId7f0900cb = 2131296459;
	public static int resId7f090128 = 2131296552;
	public static int resId7f090188 = 2131296648;
	public static int resId7f0901bd = 2131296701;
	public static int resId7f0901f1 = 2131296753;
	public static int resId7f090226 = 2131296806;
	public static int resId7f09028e = 2131296910;
	public static int resId7f09033f = 2131297087;
	public static int resId7f09038f = 2131297167;
	public static int resId7f090417 = 2131297303;
	public static int resId7f090477 = 2131297399;

	public static int resId7f0900cc = 2131296460;
	public static int resId7f090129 = 2131296553;
	public static int resId7f090189 = 2131296649;
	public static int resId7f0901be = 2131296702;
	public static int resId7f0901f2 = 2131296754;
	public static int resId7f090227 = 2131296807;
	public static int resId7f09028f = 2131296911;
	public static int resId7f090340 = 2131297088;
	public static int resId7f090390 = 2131297168;
	public static int resId7f09041d = 2131297309;
	public static int resId7f090478 = 2131297400;

	/**
	 * 0xce (206) gives 2131296462. The first column skips 0xcd between the block above and this
	 * one, so a block does not always sit exactly one value above the previous block in every
	 * column.
	 */
	public static int resId7f0900ce = 2131296462;
	public static int resId7f09012a = 2131296554;
	public static int resId7f09018a = 2131296650;
	public static int resId7f0901bf = 2131296703;
	public static int resId7f0901f3 = 2131296755;
	public static int resId7f090228 = 2131296808;
	public static int resId7f090290 = 2131296912;
	public static int resId7f090341 = 2131297089;
	public static int resId7f090391 = 2131297169;
	public static int resId7f09041e = 2131297310;
	public static int resId7f090479 = 2131297401;

	public static int resId7f0900cf = 2131296463;
	public static int resId7f090135 = 2131296565;
	public static int resId7f09018b = 2131296651;
	public static int resId7f0901c0 = 2131296704;
	public static int resId7f0901f4 = 2131296756;
	public static int resId7f090229 = 2131296809;
	public static int resId7f090292 = 2131296914;
	/**
	 * 0x344 (836) gives 2131297092. The eighth column goes from 0x341 straight to 0x344, and two
	 * blocks further down reaches 0x34f, so the size of each step differs from column to column
	 * even between the same pair of blocks.
	 */
	public static int resId7f090344 = 2131297092;
	public static int resId7f090392 = 2131297170;
	public static int resId7f09041f = 2131297311;
	public static int resId7f09047a = 2131297402;

	public static int resId7f0900d0 = 2131296464;
	public static int resId7f090136 = 2131296566;
	public static int resId7f09018c = 2131296652;
	public static int resId7f0901c1 = 2131296705;
	public static int resId7f0901f5 = 2131296757;
	public static int resId7f09022a = 2131296810;
	public static int resId7f090293 = 2131296915;
	public static int resId7f090345 = 2131297093;
	public static int resId7f090393 = 2131297171;
	public static int resId7f090420 = 2131297312;
	public static int resId7f09047b = 2131297403;

	public static int resId7f0900d1 = 2131296465;
	public static int resId7f090137 = 2131296567;
	public static int resId7f09018d = 2131296653;
	public static int resId7f0901c2 = 2131296706;
	public static int resId7f0901f6 = 2131296758;
	public static int resId7f09022b = 2131296811;
	public static int resId7f090294 = 2131296916;
	public static int resId7f09034f = 2131297103;
	public static int resId7f090394 = 2131297172;
	public static int resId7f090421 = 2131297313;
	public static int resId7f09047c = 2131297404;

	public static int resId7f0900d2 = 2131296466;
	public static int resId7f090138 = 2131296568;
	public static int resId7f09018e = 2131296654;
	public static int resId7f0901c3 = 2131296707;
	public static int resId7f0901f7 = 2131296759;
	public static int resId7f09022c = 2131296812;
	public static int resId7f090295 = 2131296917;
	public static int resId7f090350 = 2131297104;
	public static int resId7f09039c = 2131297180;
	public static int resId7f090422 = 2131297314;
	public static int resId7f09047d = 2131297405;

	public static int resId7f0900d3 = 2131296467;
	public static int resId7f090139 = 2131296569;
	public static int resId7f09018f = 2131296655;
	public static int resId7f0901c4 = 2131296708;
	public static int resId7f0901f8 = 2131296760;
	public static int resId7f09022d = 2131296813;
	public static int resId7f090296 = 2131296918;
	public static int resId7f090351 = 2131297105;
	public static int resId7f09039d = 2131297181;
	public static int resId7f090423 = 2131297315;
	public static int resId7f09047e = 2131297406;

	public static int resId7f0900d4 = 2131296468;
	public static int resId7f09013a = 2131296570;
	public static int resId7f090190 = 2131296656;
	public static int resId7f0901c5 = 2131296709;
	public static int resId7f0901f9 = 2131296761;
	public static int resId7f09022e = 2131296814;
	public static int resId7f090297 = 2131296919;
	public static int resId7f090352 = 2131297106;
	public static int resId7f09039e = 2131297182;
	public static int resId7f090424 = 2131297316;
	public static int resId7f09047f = 2131297407;

	public static int resId7f0900d5 = 2131296469;
	public static int resId7f09013b = 2131296571;
	public static int resId7f090191 = 2131296657;
	public static int resId7f0901c6 = 2131296710;
	public static int resId7f0901fa = 2131296762;
	public static int resId7f09022f = 2131296815;
	public static int resId7f090298 = 2131296920;
	public static int resId7f090354 = 2131297108;
	public static int resId7f09039f = 2131297183;
	public static int resId7f090425 = 2131297317;
	public static int resId7f090480 = 2131297408;

	public static int resId7f0900d6 = 2131296470;
	public static int resId7f09013c = 2131296572;
	public static int resId7f090192 = 2131296658;
	public static int resId7f0901c7 = 2131296711;
	public static int resId7f0901fb = 2131296763;
	public static int resId7f090230 = 2131296816;
	public static int resId7f090299 = 2131296921;
	public static int resId7f090355 = 2131297109;
	public static int resId7f0903a0 = 2131297184;
	public static int resId7f090426 = 2131297318;
	public static int resId7f090481 = 2131297409;

	public static int resId7f0900d7 = 2131296471;
	public static int resId7f09013d = 2131296573;
	public static int resId7f090193 = 2131296659;
	public static int resId7f0901c8 = 2131296712;
	public static int resId7f0901fc = 2131296764;
	public static int resId7f090231 = 2131296817;
	public static int resId7f09029a = 2131296922;
	public static int resId7f090356 = 2131297110;
	public static int resId7f0903a1 = 2131297185;
	public static int resId7f090428 = 2131297320;
	public static int resId7f090482 = 2131297410;

	public static int resId7f0900d8 = 2131296472;
	public static int resId7f09013e = 2131296574;
	public static int resId7f090194 = 2131296660;
	public static int resId7f0901c9 = 2131296713;
	public static int resId7f0901fd = 2131296765;
	public static int resId7f090232 = 2131296818;
	/**
	 * 0x2ac (684) gives 2131296940. The seventh column moves here from 0x29a in the block above, a
	 * step of eighteen names, while the other columns still advance by about one per block.
	 */
	public static int resId7f0902ac = 2131296940;
	public static int resId7f090357 = 2131297111;
	public static int resId7f0903a2 = 2131297186;
	public static int resId7f090429 = 2131297321;
	public static int resId7f090483 = 2131297411;

	public static int resId7f0900d9 = 2131296473;
	public static int resId7f09013f = 2131296575;
	public static int resId7f090195 = 2131296661;
	public static int resId7f0901ca = 2131296714;
	public static int resId7f0901fe = 2131296766;
	public static int resId7f090233 = 2131296819;
	public static int resId7f0902ae = 2131296942;
	public static int resId7f090358 = 2131297112;
	public static int resId7f0903a3 = 2131297187;
	public static int resId7f09042a = 2131297322;
	public static int resId7f090484 = 2131297412;

	public static int resId7f0900da = 2131296474;
	public static int resId7f090140 = 2131296576;
	public static int resId7f090196 = 2131296662;
	public static int resId7f0901cb = 2131296715;
	public static int resId7f0901ff = 2131296767;
	public static int resId7f090234 = 2131296820;
	public static int resId7f0902af = 2131296943;
	public static int resId7f090359 = 2131297113;
	public static int resId7f0903a4 = 2131297188;
	public static int resId7f09042b = 2131297323;
	public static int resId7f090485 = 2131297413;

	public static int resId7f0900db = 2131296475;
	public static int resId7f090152 = 2131296594;
	public static int resId7f090197 = 2131296663;
	public static int resId7f0901cc = 2131296716;
	public static int resId7f090200 = 2131296768;
	public static int resId7f090235 = 2131296821;
	public static int resId7f0902b0 = 2131296944;
	public static int resId7f09035a = 2131297114;
	public static int resId7f0903a5 = 2131297189;
	public static int resId7f09042c = 2131297324;
	public static int resId7f090486 = 2131297414;

	public static int resId7f0900dc = 2131296476;
	public static int resId7f09015a = 2131296602;
	public static int resId7f090198 = 2131296664;
	public static int resId7f0901cd = 2131296717;
	public static int resId7f090201 = 2131296769;
	public static int resId7f090236 = 2131296822;
	public static int resId7f0902b1 = 2131296945;
	public static int resId7f09035b = 2131297115;
	public static int resId7f0903a6 = 2131297190;
	public static int resId7f09042d = 2131297325;
	public static int resId7f090487 = 2131297415;

	public static int resId7f0900dd = 2131296477;
	public static int resId7f09015b = 2131296603;
	public static int resId7f090199 = 2131296665;
	public static int resId7f0901ce = 2131296718;
	public static int resId7f090202 = 2131296770;
	public static int resId7f090237 = 2131296823;
	public static int resId7f0902b2 = 2131296946;
	public static int resId7f09035c = 2131297116;
	public static int resId7f0903a7 = 2131297191;
	public static int resId7f09042e = 2131297326;
	public static int resId7f090488 = 2131297416;

	public static int resId7f0900de = 2131296478;
	public static int resId7f090166 = 2131296614;
	public static int resId7f09019a = 2131296666;
	public static int resId7f0901cf = 2131296719;
	public static int resId7f090203 = 2131296771;
	public static int resId7f090238 = 2131296824;
	public static int resId7f0902b3 = 2131296947;
	public static int resId7f09035d = 2131297117;
	public static int resId7f0903a8 = 2131297192;
	public static int resId7f090430 = 2131297328;
	public static int resId7f090489 = 2131297417;

	public static int resId7f0900df = 2131296479;
	public static int resId7f090167 = 2131296615;
	public static int resId7f09019b = 2131296667;
	public static int resId7f0901d0 = 2131296720;
	public static int resId7f090204 = 2131296772;
	public static int resId7f090239 = 2131296825;
	/**
	 * 0x2fb (763) gives 2131297019. The next two blocks continue with 0x30f and 0x320, so the
	 * seventh column takes its largest steps in this stretch while the other columns mostly rise
	 * by one per block.
	 */
	public static int resId7f0902fb = 2131297019;
	public static int resId7f09035e = 2131297118;
	public static int resId7f0903a9 = 2131297193;
	public static int resId7f090431 = 2131297329;
	public static int resId7f09048b = 2131297419;

	public static int resId7f0900e0 = 2131296480;
	public static int resId7f090168 = 2131296616;
	public static int resId7f09019c = 2131296668;
	public static int resId7f0901d1 = 2131296721;
	public static int resId7f090205 = 2131296773;
	public static int resId7f09023a = 2131296826;
	public static int resId7f09030f = 2131297039;
	public static int resId7f09035f = 2131297119;
	public static int resId7f0903aa = 2131297194;
	public static int resId7f090432 = 2131297330;
	public static int resId7f09048f = 2131297423;

	public static int resId7f0900e1 = 2131296481;
	public static int resId7f090169 = 2131296617;
	public static int resId7f09019d = 2131296669;
	public static int resId7f0901d2 = 2131296722;
	public static int resId7f090206 = 2131296774;
	public static int resId7f09023c = 2131296828;
	public static int resId7f090320 = 2131297056;
	public static int resId7f090360 = 2131297120;
	public static int resId7f0903c1 = 2131297217;
	public static int resId7f090433 = 2131297331;
	public static int resId7f090492 = 2131297426;

	public static int resId7f0900e2 = 2131296482;
	public static int resId7f09016a = 2131296618;
	public static int resId7f09019e = 2131296670;
	public static int resId7f0901d3 = 2131296723;
	public static int resId7f090208 = 2131296776;
	public static int resId7f09023d = 2131296829;
	public static int resId7f090321 = 2131297057;
	public static int resId7f090361 = 2131297121;
	public static int resId7f0903c2 = 2131297218;
	public static int resId7f090434 = 2131297332;
	public static int resId7f090493 = 2131297427;

	public static int resId7f0900e3 = 2131296483;
	public static int resId7f09016b = 2131296619;
	public static int resId7f09019f = 2131296671;
	public static int resId7f0901d4 = 2131296724;
	public static int resId7f090209 = 2131296777;
	public static int resId7f09023e = 2131296830;
	public static int resId7f090322 = 2131297058;
	public static int resId7f090362 = 2131297122;
	public static int resId7f0903c3 = 2131297219;
	public static int resId7f090435 = 2131297333;
	public static int resId7f090494 = 2131297428;

	public static int resId7f0900e4 = 2131296484;
	public static int resId7f09016c = 2131296620;
	public static int resId7f0901a0 = 2131296672;
	public static int resId7f0901d5 = 2131296725;
	public static int resId7f09020a = 2131296778;
	public static int resId7f09023f = 2131296831;
	public static int resId7f090323 = 2131297059;
	public static int resId7f090368 = 2131297128;
	public static int resId7f0903c4 = 2131297220;
	public static int resId7f090437 = 2131297335;
	public static int resId7f090495 = 2131297429;

	/**
	 * 0xef (239) gives 2131296495. The first column jumps here from 0xe4, then moves on to 0xf1
	 * and 0x107 in the next two blocks. Meanwhile the second through fifth columns keep stepping
	 * by one: 0x16d, 0x1a1, 0x1d6, 0x20b.
	 */
	public static int resId7f0900ef = 2131296495;
	public static int resId7f09016d = 2131296621;
	public static int resId7f0901a1 = 2131296673;
	public static int resId7f0901d6 = 2131296726;
	public static int resId7f09020b = 2131296779;
	public static int resId7f090240 = 2131296832;
	public static int resId7f090324 = 2131297060;
	public static int resId7f090369 = 2131297129;
	public static int resId7f0903c5 = 2131297221;
	public static int resId7f090438 = 2131297336;
	public static int resId7f090496 = 2131297430;

	public static int resId7f0900f1 = 2131296497;
	public static int resId7f09016e = 2131296622;
	public static int resId7f0901a2 = 2131296674;
	public static int resId7f0901d7 = 2131296727;
	public static int resId7f09020c = 2131296780;
	public static int resId7f090241 = 2131296833;
	public static int resId7f090325 = 2131297061;
	public static int resId7f09036b = 2131297131;
	public static int resId7f0903c6 = 2131297222;
	public static int resId7f090439 = 2131297337;
	public static int resId7f09049b = 2131297435;

	public static int resId7f090107 = 2131296519;
	public static int resId7f09016f = 2131296623;
	public static int resId7f0901a3 = 2131296675;
	public static int resId7f0901d8 = 2131296728;
	public static int resId7f09020d = 2131296781;
	/**
	 * 0x25d (605) gives 2131296861. The sixth column leaps here from 0x241 and later passes
	 * through 0x265, 0x26a and 0x278, so its spacing matches none of the neighbouring columns.
	 */
	public static int resId7f09025d = 2131296861;
	public static int resId7f090326 = 2131297062;
	public static int resId7f09036c = 2131297132;
	public static int resId7f0903c7 = 2131297223;
	public static int resId7f09043a = 2131297338;
	public static int resId7f09049c = 2131297436;

	public static int resId7f090108 = 2131296520;
	public static int resId7f090170 = 2131296624;
	public static int resId7f0901a4 = 2131296676;
	public static int resId7f0901d9 = 2131296729;
	public static int resId7f09020e = 2131296782;
	public static int resId7f09025e = 2131296862;
	public static int resId7f090327 = 2131297063;
	public static int resId7f09036d = 2131297133;
	public static int resId7f0903cc = 2131297228;
	public static int resId7f09043b = 2131297339;
	public static int resId7f09049d = 2131297437;

	public static int resId7f090109 = 2131296521;
	public static int resId7f090171 = 2131296625;
	public static int resId7f0901a5 = 2131296677;
	public static int resId7f0901da = 2131296730;
	public static int resId7f09020f = 2131296783;
	public static int resId7f090265 = 2131296869;
	public static int resId7f090328 = 2131297064;
	public static int resId7f09036e = 2131297134;
	public static int resId7f0903cd = 2131297229;
	public static int resId7f09043c = 2131297340;
	public static int resId7f09049e = 2131297438;

	public static int resId7f09010a = 2131296522;
	public static int resId7f090172 = 2131296626;
	public static int resId7f0901a6 = 2131296678;
	public static int resId7f0901db = 2131296731;
	public static int resId7f090210 = 2131296784;
	public static int resId7f09026a = 2131296874;
	public static int resId7f090329 = 2131297065;
	public static int resId7f09036f = 2131297135;
	public static int resId7f0903cf = 2131297231;
	public static int resId7f09043d = 2131297341;
	public static int resId7f09049f = 2131297439;

	public static int resId7f09010b = 2131296523;
	public static int resId7f090173 = 2131296627;
	public static int resId7f0901a7 = 2131296679;
	public static int resId7f0901dc = 2131296732;
	public static int resId7f090211 = 2131296785;
	public static int resId7f09026b = 2131296875;
	public static int resId7f09032a = 2131297066;
	public static int resId7f090370 = 2131297136;
	public static int resId7f0903d0 = 2131297232;
	public static int resId7f09043e = 2131297342;
	public static int resId7f0904a0 = 2131297440;

	public static int resId7f09010c = 2131296524;
	public static int resId7f090174 = 2131296628;
	public static int resId7f0901a8 = 2131296680;
	public static int resId7f0901dd = 2131296733;
	public static int resId7f090212 = 2131296786;
	public static int resId7f09026c = 2131296876;
	public static int resId7f09032b = 2131297067;
	public static int resId7f090371 = 2131297137;
	public static int resId7f0903d1 = 2131297233;
	public static int resId7f09043f = 2131297343;
	public static int resId7f0904a8 = 2131297448;

	public static int resId7f09010d = 2131296525;
	public static int resId7f090175 = 2131296629;
	public static int resId7f0901a9 = 2131296681;
	public static int resId7f0901de = 2131296734;
	public static int resId7f090213 = 2131296787;
	public static int resId7f090278 = 2131296888;
	public static int resId7f09032c = 2131297068;
	public static int resId7f090372 = 2131297138;
	public static int resId7f0903d4 = 2131297236;
	public static int resId7f090440 = 2131297344;
	public static int resId7f0904a9 = 2131297449;

	public static int resId7f09010e = 2131296526;
	public static int resId7f090176 = 2131296630;
	public static int resId7f0901aa = 2131296682;
	public static int resId7f0901df = 2131296735;
	public static int resId7f090214 = 2131296788;
	public static int resId7f090279 = 2131296889;
	public static int resId7f09032d = 2131297069;
	public static int resId7f090373 = 2131297139;
	public static int resId7f0903d6 = 2131297238;
	public static int resId7f090441 = 2131297345;
	public static int resId7f0904b4 = 2131297460;

	public static int resId7f09010f = 2131296527;
	public static int resId7f090177 = 2131296631;
	public static int resId7f0901ab = 2131296683;
	public static int resId7f0901e0 = 2131296736;
	public static int resId7f090215 = 2131296789;
	public static int resId7f09027a = 2131296890;
	public static int resId7f09032e = 2131297070;
	public static int resId7f090374 = 2131297140;
	public static int resId7f0903d7 = 2131297239;
	public static int resId7f090442 = 2131297346;
	public static int resId7f0904b6 = 2131297462;

	public static int resId7f090110 = 2131296528;
	public static int resId7f090178 = 2131296632;
	public static int resId7f0901ac = 2131296684;
	public static int resId7f0901e1 = 2131296737;
	public static int resId7f090216 = 2131296790;
	public static int resId7f09027b = 2131296891;
	public static int resId7f09032f = 2131297071;
	public static int resId7f090375 = 2131297141;
	public static int resId7f0903d8 = 2131297240;
	/**
	 * 0x45c (1116) gives 2131297372, the last tenth-column value of the eleven-field blocks. The
	 * ten-field blocks resume that column at 0x467, which leaves 0x45d through 0x466 without a
	 * field.
	 */
	public static int resId7f09045c = 2131297372;
	/**
	 * 0x4b7 (1207) gives 2131297463, the largest literal declared in this class and the end of the
	 * eleventh column.
	 */
	public static int resId7f0904b7 = 2131297463;

	/**
	 * From here each block holds ten fields. The first nine keep filling the first nine columns.
	 * The tenth, 0x467 (2131297383) in this block, continues the tenth column above 0x45c and
	 * climbs to 0x474 in the last block. These blocks have no eleventh field.
	 */
	public static int resId7f090111 = 2131296529;
	public static int resId7f090179 = 2131296633;
	public static int resId7f0901ad = 2131296685;
	public static int resId7f0901e2 = 2131296738;
	public static int resId7f090217 = 2131296791;
	public static int resId7f09027c = 2131296892;
	public static int resId7f090330 = 2131297072;
	public static int resId7f090376 = 2131297142;
	public static int resId7f0903da = 2131297242;
	public static int resId7f090467 = 2131297383;

	public static int resId7f090112 = 2131296530;
	public static int resId7f09017a = 2131296634;
	public static int resId7f0901af = 2131296687;
	public static int resId7f0901e3 = 2131296739;
	public static int resId7f090218 = 2131296792;
	public static int resId7f09027d = 2131296893;
	public static int resId7f090331 = 2131297073;
	public static int resId7f090377 = 2131297143;
	public static int resId7f0903db = 2131297243;
	public static int resId7f090468 = 2131297384;

	public static int resId7f090113 = 2131296531;
	public static int resId7f09017b = 2131296635;
	public static int resId7f0901b0 = 2131296688;
	public static int resId7f0901e4 = 2131296740;
	public static int resId7f090219 = 2131296793;
	public static int resId7f09027e = 2131296894;
	public static int resId7f090332 = 2131297074;
	public static int resId7f090378 = 2131297144;
	public static int resId7f0903dc = 2131297244;
	public static int resId7f090469 = 2131297385;

	public static int resId7f090114 = 2131296532;
	public static int resId7f09017c = 2131296636;
	public static int resId7f0901b1 = 2131296689;
	public static int resId7f0901e5 = 2131296741;
	public static int resId7f09021a = 2131296794;
	public static int resId7f090280 = 2131296896;
	public static int resId7f090333 = 2131297075;
	public static int resId7f090379 = 2131297145;
	public static int resId7f0903de = 2131297246;
	public static int resId7f09046b = 2131297387;

	public static int resId7f090115 = 2131296533;
	public static int resId7f09017d = 2131296637;
	public static int resId7f0901b2 = 2131296690;
	public static int resId7f0901e6 = 2131296742;
	public static int resId7f09021b = 2131296795;
	public static int resId7f090281 = 2131296897;
	public static int resId7f090334 = 2131297076;
	public static int resId7f09037a = 2131297146;
	public static int resId7f0903df = 2131297247;
	public static int resId7f09046c = 2131297388;

	public static int resId7f090116 = 2131296534;
	public static int resId7f09017e = 2131296638;
	public static int resId7f0901b3 = 2131296691;
	public static int resId7f0901e7 = 2131296743;
	public static int resId7f09021c = 2131296796;
	public static int resId7f090282 = 2131296898;
	public static int resId7f090335 = 2131297077;
	public static int resId7f09037b = 2131297147;
	public static int resId7f0903e0 = 2131297248;
	public static int resId7f09046d = 2131297389;

	public static int resId7f090117 = 2131296535;
	public static int resId7f09017f = 2131296639;
	public static int resId7f0901b4 = 2131296692;
	public static int resId7f0901e8 = 2131296744;
	public static int resId7f09021d = 2131296797;
	public static int resId7f090283 = 2131296899;
	public static int resId7f090336 = 2131297078;
	public static int resId7f09037c = 2131297148;
	public static int resId7f0903e1 = 2131297249;
	public static int resId7f09046e = 2131297390;

	public static int resId7f090118 = 2131296536;
	public static int resId7f090180 = 2131296640;
	public static int resId7f0901b5 = 2131296693;
	public static int resId7f0901e9 = 2131296745;
	public static int resId7f09021e = 2131296798;
	public static int resId7f090284 = 2131296900;
	public static int resId7f090337 = 2131297079;
	public static int resId7f09037d = 2131297149;
	/**
	 * 0x3f6 (1014) gives 2131297270. The ninth column jumps here from 0x3e1, then goes on to
	 * 0x3f7, 0x3fd, 0x401, 0x403 and 0x414 in the remaining blocks.
	 */
	public static int resId7f0903f6 = 2131297270;
	public static int resId7f09046f = 2131297391;

	public static int resId7f090119 = 2131296537;
	public static int resId7f090181 = 2131296641;
	public static int resId7f0901b6 = 2131296694;
	public static int resId7f0901ea = 2131296746;
	public static int resId7f09021f = 2131296799;
	public static int resId7f090285 = 2131296901;
	public static int resId7f090338 = 2131297080;
	public static int resId7f09037e = 2131297150;
	public static int resId7f0903f7 = 2131297271;
	public static int resId7f090470 = 2131297392;

	public static int resId7f09011a = 2131296538;
	public static int resId7f090182 = 2131296642;
	public static int resId7f0901b7 = 2131296695;
	public static int resId7f0901eb = 2131296747;
	public static int resId7f090220 = 2131296800;
	public static int resId7f090286 = 2131296902;
	public static int resId7f090339 = 2131297081;
	public static int resId7f09037f = 2131297151;
	public static int resId7f0903fd = 2131297277;
	public static int resId7f090471 = 2131297393;

	public static int resId7f09011b = 2131296539;
	public static int resId7f090183 = 2131296643;
	public static int resId7f0901b8 = 2131296696;
	public static int resId7f0901ec = 2131296748;
	public static int resId7f090221 = 2131296801;
	public static int resId7f090287 = 2131296903;
	public static int resId7f09033a = 2131297082;
	public static int resId7f090380 = 2131297152;
	public static int resId7f090401 = 2131297281;
	public static int resId7f090472 = 2131297394;

	public static int resId7f09011c = 2131296540;
	public static int resId7f090184 = 2131296644;
	public static int resId7f0901b9 = 2131296697;
	public static int resId7f0901ed = 2131296749;
	public static int resId7f090222 = 2131296802;
	public static int resId7f090289 = 2131296905;
	public static int resId7f09033b = 2131297083;
	public static int resId7f090381 = 2131297153;
	public static int resId7f090403 = 2131297283;
	public static int resId7f090473 = 2131297395;

	/**
	 * 0x11d (285) gives 2131296541. It is the top of the first column, one below the 0x11e that
	 * starts the second column on the grid's first block.
	 */
	public static int resId7f09011d = 2131296541;
	public static int resId7f090185 = 2131296645;
	public static int resId7f0901ba = 2131296698;
	public static int resId7f0901ee = 2131296750;
	public static int resId7f090223 = 2131296803;
	public static int resId7f09028a = 2131296906;
	public static int resId7f09033c = 2131297084;
	public static int resId7f090382 = 2131297154;
	public static int resId7f090414 = 2131297300;
	/**
	 * 0x474 (1140) gives 2131297396, one below the 0x475 at the end of the grid's first block. The
	 * tenth column of the short blocks therefore runs straight into the eleventh column.
	 */
	public static int resId7f090474 = 2131297396;

    // Account screens
    public static final int cardTitle = pl.torrevex.R.id.cardTitle;
    /**
     * From here every field is final and copies an entry of the app's generated R.id class instead
     * of holding a literal, so it follows whatever number the resource build assigns. If that R.id
     * entry is itself a compile-time constant, its number is copied into each class that reads
     * this field when that class is compiled, and a changed resource id reaches those readers only
     * after they are recompiled. Otherwise the value is read when ResourceIds is initialized.
     */
    public static final int cardIcon = pl.torrevex.R.id.cardIcon;
    /**
     * The name on the left matches the R.id name on the right. If the id disappears from every
     * layout and id resource, the R.id reference stops compiling, so removing a view id means
     * removing or repointing its field here as well.
     */
    public static final int cardSubtitle = pl.torrevex.R.id.cardSubtitle;


	/** Passenger rows (passengers.PassengerViewHolder). */
	public static final int passengerItemContainer = pl.torrevex.R.id.passengerItemContainer;
	/**
	 * The passenger row fields are R.id entries separate from cardTitle and the other card fields
	 * above. R.id gives each distinct name its own value, so findViewById with passengerItemTitle
	 * on a layout that declares only cardTitle returns null.
	 */
	public static final int passengerItemCheckBox = pl.torrevex.R.id.passengerItemCheckBox;
	public static final int passengerItemTitle = pl.torrevex.R.id.passengerItemTitle;
	public static final int passengerItemSubtitle = pl.torrevex.R.id.passengerItemSubtitle;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int pesquisar = pl.torrevex.R.id.pesquisar;
    /**
     * LayoutContent does not match its R.id name. It reads R.id.fragmentContainer, the same entry
     * behind drawerMainFragmentContainer and fragmentContainer further down. All three fields
     * therefore hold one value, and a lookup with any of them returns the same view. Pointing the
     * container at a different id means changing all three lines together, or the fields stop
     * agreeing.
     */
    public static final int LayoutContent = pl.torrevex.R.id.fragmentContainer;
    public static final int estacoes = pl.torrevex.R.id.estacoes;
    public static final int encomendas = pl.torrevex.R.id.encomendas;
    public static final int cartoes = pl.torrevex.R.id.cartoes;
    public static final int dados_user = pl.torrevex.R.id.dados_user;
    public static final int eventos = pl.torrevex.R.id.eventos;
    public static final int sobre = pl.torrevex.R.id.sobre;
    public static final int login = pl.torrevex.R.id.login;
    public static final int header_close_session = pl.torrevex.R.id.header_close_session;
    /**
     * userEmail and user_name use two naming styles. Each reads the R.id entry with exactly its
     * own spelling, so that spelling has to be kept whenever either is referenced or renamed.
     */
    public static final int userEmail = pl.torrevex.R.id.userEmail;
    public static final int user_name = pl.torrevex.R.id.user_name;
    public static final int brandLogo = pl.torrevex.R.id.brandLogo;
    public static final int itemContainer = pl.torrevex.R.id.itemContainer;
    public static final int documentNumberLayout = pl.torrevex.R.id.documentNumberLayout;
    public static final int documentTypeSpinner = pl.torrevex.R.id.documentTypeSpinner;
    public static final int spinnerItemText = pl.torrevex.R.id.spinnerItemText;
    public static final int passengersRecyclerView = pl.torrevex.R.id.passengersRecyclerView;
    public static final int addPassengerButton = pl.torrevex.R.id.addPassengerButton;
    public static final int refundInfoText = pl.torrevex.R.id.refundInfoText;
    public static final int refundDetailsTable = pl.torrevex.R.id.refundDetailsTable;
    /**
     * progressOverlay here and PROGRESS_OVERLAY a few lines down name two different R.id entries.
     * Because each distinct name gets its own value, the two fields are not interchangeable, even
     * though they differ only in case and underscores.
     */
    public static final int progressOverlay = pl.torrevex.R.id.progressOverlay;
    public static final int ticketNameText = pl.torrevex.R.id.ticketNameText;
    public static final int priceText = pl.torrevex.R.id.priceText;
    public static final int compensationText = pl.torrevex.R.id.compensationText;
    public static final int refundAmountText = pl.torrevex.R.id.refundAmountText;
    public static final int startDateText = pl.torrevex.R.id.startDateText;
    public static final int discountCardCheckBox = pl.torrevex.R.id.discountCardCheckBox;
    /**
     * The upper-case fields from here to LOADING_LAYOUT follow the same rule as their neighbours:
     * each copies the R.id entry with the identical upper-case name. The layouts must declare
     * these exact ids for lookups with these fields to find a view.
     */
    public static final int PASSENGER_SPINNER = pl.torrevex.R.id.PASSENGER_SPINNER;
    public static final int PROGRESS_OVERLAY = pl.torrevex.R.id.PROGRESS_OVERLAY;
    public static final int PASSENGER_FIRST_NAME = pl.torrevex.R.id.PASSENGER_FIRST_NAME;
    public static final int PASSENGER_LAST_NAME = pl.torrevex.R.id.PASSENGER_LAST_NAME;
    public static final int PASSENGER_INFO_REQUIRED = pl.torrevex.R.id.PASSENGER_INFO_REQUIRED;
    public static final int DOCUMENT_VIEW = pl.torrevex.R.id.DOCUMENT_VIEW;
    public static final int LOADING_LAYOUT = pl.torrevex.R.id.LOADING_LAYOUT;
    /**
     * The detail fields in this run are distinct from detailTitle, detailIcon, detailValue and
     * detailCaption further down. For instance, detailTitleText and detailTitle are different R.id
     * names and so hold different values.
     */
    public static final int detailContainer = pl.torrevex.R.id.detailContainer;
    public static final int detailTitleText = pl.torrevex.R.id.detailTitleText;
    public static final int detailDivider = pl.torrevex.R.id.detailDivider;
    public static final int detailBadge = pl.torrevex.R.id.detailBadge;
    public static final int detailInfoRow = pl.torrevex.R.id.detailInfoRow;
    public static final int detailLabelText = pl.torrevex.R.id.detailLabelText;
    public static final int detailValueText = pl.torrevex.R.id.detailValueText;
    public static final int detailActionRow = pl.torrevex.R.id.detailActionRow;
    public static final int detailOverlay = pl.torrevex.R.id.detailOverlay;
    public static final int detailSeparator = pl.torrevex.R.id.detailSeparator;
    public static final int detailPanel = pl.torrevex.R.id.detailPanel;
    public static final int detailNameText = pl.torrevex.R.id.detailNameText;
    public static final int detailDateText = pl.torrevex.R.id.detailDateText;
    public static final int detailStatusText = pl.torrevex.R.id.detailStatusText;
    public static final int detailStatusPanel = pl.torrevex.R.id.detailStatusPanel;
    public static final int detailBadgeIcon = pl.torrevex.R.id.detailBadgeIcon;
    public static final int detailArrowIcon = pl.torrevex.R.id.detailArrowIcon;
    public static final int detailFooterDivider = pl.torrevex.R.id.detailFooterDivider;
    public static final int listItemActionButton = pl.torrevex.R.id.listItemActionButton;
    public static final int listItemTitle = pl.torrevex.R.id.listItemTitle;
    public static final int listItemActionRow = pl.torrevex.R.id.listItemActionRow;
    public static final int listItemSubtitle = pl.torrevex.R.id.listItemSubtitle;
    public static final int listItemDetail = pl.torrevex.R.id.listItemDetail;
    public static final int listItemCaption = pl.torrevex.R.id.listItemCaption;
    public static final int listItemFooter = pl.torrevex.R.id.listItemFooter;
    public static final int listItemIcon = pl.torrevex.R.id.listItemIcon;
    public static final int listItemDivider = pl.torrevex.R.id.listItemDivider;
    public static final int listItemBadge = pl.torrevex.R.id.listItemBadge;
    public static final int listItemInfoSection = pl.torrevex.R.id.listItemInfoSection;
    public static final int journeyPaymentHeader = pl.torrevex.R.id.journeyPaymentHeader;
    public static final int journeyPaymentMethods = pl.torrevex.R.id.journeyPaymentMethods;
    public static final int journeyPaymentProgress = pl.torrevex.R.id.journeyPaymentProgress;
    public static final int journeyPaymentToolbar = pl.torrevex.R.id.journeyPaymentToolbar;
    public static final int journeyPaymentSummary = pl.torrevex.R.id.journeyPaymentSummary;
    public static final int journeyPaymentCardPrimary = pl.torrevex.R.id.journeyPaymentCardPrimary;
    public static final int journeyPaymentCardSecondary = pl.torrevex.R.id.journeyPaymentCardSecondary;
    public static final int journeyPaymentPlan = pl.torrevex.R.id.journeyPaymentPlan;
    public static final int journeyPaymentScroll = pl.torrevex.R.id.journeyPaymentScroll;
    /**
     * recyclerListRecycler, listScreenRecycler, listPrimaryRecycler, listSecondaryRecycler and
     * recyclerScrollRecyclerView each read their own R.id entry. Each one finds a list only in a
     * layout that declares that exact id.
     */
    public static final int recyclerListRecycler = pl.torrevex.R.id.recyclerListRecycler;
    public static final int recyclerListHeader = pl.torrevex.R.id.recyclerListHeader;
    public static final int searchFieldBack = pl.torrevex.R.id.searchFieldBack;
    public static final int searchFieldIcon = pl.torrevex.R.id.searchFieldIcon;
    public static final int searchFieldClear = pl.torrevex.R.id.searchFieldClear;
    public static final int searchFieldContainer = pl.torrevex.R.id.searchFieldContainer;
    /**
     * inputField and fieldContainer carry no screen prefix, unlike most names nearby. One id can
     * be declared in several layouts, so which view a lookup with these fields returns depends on
     * the layout being searched.
     */
    public static final int inputField = pl.torrevex.R.id.inputField;
    public static final int fieldContainer = pl.torrevex.R.id.fieldContainer;
    public static final int searchFieldEmpty = pl.torrevex.R.id.searchFieldEmpty;
    public static final int listScreenImage = pl.torrevex.R.id.listScreenImage;
    public static final int listScreenTitle = pl.torrevex.R.id.listScreenTitle;
    public static final int listScreenRecycler = pl.torrevex.R.id.listScreenRecycler;
    public static final int listScreenCard = pl.torrevex.R.id.listScreenCard;
    public static final int listScreenCheckBox = pl.torrevex.R.id.listScreenCheckBox;
    public static final int listScreenDescription = pl.torrevex.R.id.listScreenDescription;
    public static final int listScreenFooter = pl.torrevex.R.id.listScreenFooter;
    public static final int listScreenActionButton = pl.torrevex.R.id.listScreenActionButton;
    public static final int avatarIcon = pl.torrevex.R.id.avatarIcon;
    public static final int avatarTitle = pl.torrevex.R.id.avatarTitle;
    public static final int avatarSubtitle = pl.torrevex.R.id.avatarSubtitle;
    public static final int progressTitleText = pl.torrevex.R.id.progressTitleText;
    public static final int progressFirstRow = pl.torrevex.R.id.progressFirstRow;
    public static final int progressFirstLabel = pl.torrevex.R.id.progressFirstLabel;
    public static final int progressFirstValue = pl.torrevex.R.id.progressFirstValue;
    public static final int progressSecondLabel = pl.torrevex.R.id.progressSecondLabel;
    public static final int progressSecondRow = pl.torrevex.R.id.progressSecondRow;
    public static final int progressSecondValue = pl.torrevex.R.id.progressSecondValue;
    public static final int progressThirdRow = pl.torrevex.R.id.progressThirdRow;
    public static final int progressThirdValue = pl.torrevex.R.id.progressThirdValue;
    public static final int progressBar = pl.torrevex.R.id.progressBar;
    public static final int progressFooterLayout = pl.torrevex.R.id.progressFooterLayout;
    public static final int formScrollTitle = pl.torrevex.R.id.formScrollTitle;
    public static final int formScrollCard = pl.torrevex.R.id.formScrollCard;
    public static final int formScrollEmailInput = pl.torrevex.R.id.formScrollEmailInput;
    public static final int formScrollEmailLayout = pl.torrevex.R.id.formScrollEmailLayout;
    public static final int formScrollSubmitButton = pl.torrevex.R.id.formScrollSubmitButton;
    public static final int formScrollPasswordInput = pl.torrevex.R.id.formScrollPasswordInput;
    public static final int formScrollPasswordLayout = pl.torrevex.R.id.formScrollPasswordLayout;
    /**
     * The fields in this run keep R.id names made of resId plus a short suffix, and each reads the
     * entry spelled exactly like itself. Unlike the hex names in the upper part, these suffixes
     * encode no number, so the value can only be read from R.id.
     */
    public static final int resIdxf3 = pl.torrevex.R.id.resIdxf3;
    public static final int resIdxg3 = pl.torrevex.R.id.resIdxg3;
    public static final int resIdxh3 = pl.torrevex.R.id.resIdxh3;
    public static final int resIdxi3 = pl.torrevex.R.id.resIdxi3;
    public static final int resIdxj3 = pl.torrevex.R.id.resIdxj3;
    public static final int resIdxk3 = pl.torrevex.R.id.resIdxk3;
    public static final int resIdxl3 = pl.torrevex.R.id.resIdxl3;
    public static final int resIdxT7 = pl.torrevex.R.id.resIdxT7;
    public static final int resIdxU7 = pl.torrevex.R.id.resIdxU7;
    /**
     * resIdV7 has no x after resId, unlike the fields around it, and it reads R.id.resIdV7 with
     * the same spelling. A reference written as resIdxV7 would not find a field in this class.
     */
    public static final int resIdV7 = pl.torrevex.R.id.resIdV7;
    public static final int resIdxW7 = pl.torrevex.R.id.resIdxW7;
    public static final int resIdxX7 = pl.torrevex.R.id.resIdxX7;
    public static final int resIdxY7 = pl.torrevex.R.id.resIdxY7;
    public static final int resIdxZ7 = pl.torrevex.R.id.resIdxZ7;
    public static final int textInputFormTitleText = pl.torrevex.R.id.textInputFormTitleText;
    public static final int textInputFormFooterLayout = pl.torrevex.R.id.textInputFormFooterLayout;
    public static final int textInputFormCancelButton = pl.torrevex.R.id.textInputFormCancelButton;
    public static final int textInputFormConfirmButton = pl.torrevex.R.id.textInputFormConfirmButton;
    public static final int textInputFormMessageText = pl.torrevex.R.id.textInputFormMessageText;
    public static final int textInputFormInputLayout = pl.torrevex.R.id.textInputFormInputLayout;
    public static final int checkoutFormSubmitButton = pl.torrevex.R.id.checkoutFormSubmitButton;
    public static final int checkoutFormLabel = pl.torrevex.R.id.checkoutFormLabel;
    public static final int checkoutFormCityLayout = pl.torrevex.R.id.checkoutFormCityLayout;
    public static final int checkoutFormContainer = pl.torrevex.R.id.checkoutFormContainer;
    public static final int checkoutFormCountrySpinner = pl.torrevex.R.id.checkoutFormCountrySpinner;
    public static final int checkoutFormAddressInput = pl.torrevex.R.id.checkoutFormAddressInput;
    public static final int checkoutFormAddressLayout = pl.torrevex.R.id.checkoutFormAddressLayout;
    public static final int checkoutFormProgressOverlay = pl.torrevex.R.id.checkoutFormProgressOverlay;
    public static final int checkoutFormCancelButton = pl.torrevex.R.id.checkoutFormCancelButton;
    public static final int checkoutFormConfirmButton = pl.torrevex.R.id.checkoutFormConfirmButton;
    public static final int checkoutFormNameInput = pl.torrevex.R.id.checkoutFormNameInput;
    public static final int checkoutFormNameLayout = pl.torrevex.R.id.checkoutFormNameLayout;
    public static final int checkoutFormCardDetails = pl.torrevex.R.id.checkoutFormCardDetails;
    /**
     * The loginForm fields cover the fields, checkboxes, labels and buttons of one form under a
     * shared prefix. Each R.id name must exist in the resources for this class to compile.
     */
    public static final int loginFormOverlayView = pl.torrevex.R.id.loginFormOverlayView;
    public static final int loginFormEmailField = pl.torrevex.R.id.loginFormEmailField;
    public static final int loginFormPasswordField = pl.torrevex.R.id.loginFormPasswordField;
    public static final int loginFormSocialPanel = pl.torrevex.R.id.loginFormSocialPanel;
    public static final int loginFormRepeatPasswordField = pl.torrevex.R.id.loginFormRepeatPasswordField;
    public static final int loginFormErrorText = pl.torrevex.R.id.loginFormErrorText;
    public static final int loginFormSubmitButton = pl.torrevex.R.id.loginFormSubmitButton;
    public static final int loginFormRememberLabel = pl.torrevex.R.id.loginFormRememberLabel;
    public static final int loginFormRememberCheck = pl.torrevex.R.id.loginFormRememberCheck;
    public static final int loginFormTermsLabel = pl.torrevex.R.id.loginFormTermsLabel;
    public static final int loginFormTermsCheck = pl.torrevex.R.id.loginFormTermsCheck;
    public static final int loginFormNewsletterLabel = pl.torrevex.R.id.loginFormNewsletterLabel;
    public static final int loginFormNewsletterCheck = pl.torrevex.R.id.loginFormNewsletterCheck;
    public static final int loginFormHintText = pl.torrevex.R.id.loginFormHintText;
    public static final int loginFormAgreeCheck = pl.torrevex.R.id.loginFormAgreeCheck;
    public static final int loginFormEmailLayout = pl.torrevex.R.id.loginFormEmailLayout;
    public static final int loginFormHelperText = pl.torrevex.R.id.loginFormHelperText;
    public static final int loginFormPasswordLayout = pl.torrevex.R.id.loginFormPasswordLayout;
    public static final int loginFormCancelButton = pl.torrevex.R.id.loginFormCancelButton;
    public static final int loginFormOkButton = pl.torrevex.R.id.loginFormOkButton;
    public static final int loginFormRepeatLayout = pl.torrevex.R.id.loginFormRepeatLayout;
    public static final int scrollableDetailsHeaderInclude = pl.torrevex.R.id.scrollableDetailsHeaderInclude;
    public static final int scrollableDetailsAppBar = pl.torrevex.R.id.scrollableDetailsAppBar;
    public static final int scrollableDetailsSummaryInclude = pl.torrevex.R.id.scrollableDetailsSummaryInclude;
    public static final int scrollableDetailsActionsLayout = pl.torrevex.R.id.scrollableDetailsActionsLayout;
    public static final int scrollableDetailsTitleText = pl.torrevex.R.id.scrollableDetailsTitleText;
    public static final int scrollableDetailsSubtitleText = pl.torrevex.R.id.scrollableDetailsSubtitleText;
    public static final int scrollableDetailsSubmitButton = pl.torrevex.R.id.scrollableDetailsSubmitButton;
    public static final int scrollableDetailsStatusText = pl.torrevex.R.id.scrollableDetailsStatusText;
    public static final int scrollableDetailsItemList = pl.torrevex.R.id.scrollableDetailsItemList;
    public static final int scrollableDetailsEmptyText = pl.torrevex.R.id.scrollableDetailsEmptyText;
    public static final int scrollableDetailsProgressOverlay = pl.torrevex.R.id.scrollableDetailsProgressOverlay;
    public static final int scrollableDetailsScrollContainer = pl.torrevex.R.id.scrollableDetailsScrollContainer;
    public static final int scrollableDetailsOverlayInclude = pl.torrevex.R.id.scrollableDetailsOverlayInclude;
    public static final int resIdX2 = pl.torrevex.R.id.resIdX2;
    public static final int resIdY2 = pl.torrevex.R.id.resIdY2;
    public static final int resIdZ2 = pl.torrevex.R.id.resIdZ2;
    public static final int resIdxa3 = pl.torrevex.R.id.resIdxa3;
    public static final int resIdxb3 = pl.torrevex.R.id.resIdxb3;
    public static final int resIdxc3 = pl.torrevex.R.id.resIdxc3;
    public static final int resIdxd3 = pl.torrevex.R.id.resIdxd3;
    public static final int resIdxe3 = pl.torrevex.R.id.resIdxe3;
    /**
     * linearTextTextView here and linearTextViewText further down differ only in the order of
     * their last two words. They read different R.id entries, so one cannot stand in for the
     * other.
     */
    public static final int linearTextTextView = pl.torrevex.R.id.linearTextTextView;
    public static final int rowItemSeparator = pl.torrevex.R.id.rowItemSeparator;
    public static final int rowItemIcon = pl.torrevex.R.id.rowItemIcon;
    public static final int rowItemTitle = pl.torrevex.R.id.rowItemTitle;
    public static final int rowItemSubtitle = pl.torrevex.R.id.rowItemSubtitle;
    public static final int rowItemValue = pl.torrevex.R.id.rowItemValue;
    public static final int rowItemFooter = pl.torrevex.R.id.rowItemFooter;
    public static final int progressListHeader = pl.torrevex.R.id.progressListHeader;
    public static final int progressListOverlay = pl.torrevex.R.id.progressListOverlay;
    public static final int progressListRecycler = pl.torrevex.R.id.progressListRecycler;
    public static final int progressListRetryButton = pl.torrevex.R.id.progressListRetryButton;
    public static final int progressListInfo = pl.torrevex.R.id.progressListInfo;
    public static final int progressListRefreshButton = pl.torrevex.R.id.progressListRefreshButton;
    /**
     * The twenty-one imageDetail fields through imageDetailTitleText share one prefix but appear
     * in no fixed order. Each is reached by name, so adding one anywhere in the run changes
     * nothing for the others.
     */
    public static final int imageDetailActionText = pl.torrevex.R.id.imageDetailActionText;
    public static final int imageDetailBottomLayout = pl.torrevex.R.id.imageDetailBottomLayout;
    public static final int imageDetailBottomText = pl.torrevex.R.id.imageDetailBottomText;
    public static final int imageDetailClassText = pl.torrevex.R.id.imageDetailClassText;
    public static final int imageDetailDateText = pl.torrevex.R.id.imageDetailDateText;
    public static final int imageDetailDetailText = pl.torrevex.R.id.imageDetailDetailText;
    public static final int imageDetailDurationText = pl.torrevex.R.id.imageDetailDurationText;
    public static final int imageDetailExtraText = pl.torrevex.R.id.imageDetailExtraText;
    public static final int imageDetailPriceText = pl.torrevex.R.id.imageDetailPriceText;
    public static final int imageDetailFootnoteText = pl.torrevex.R.id.imageDetailFootnoteText;
    public static final int imageDetailRouteText = pl.torrevex.R.id.imageDetailRouteText;
    public static final int imageDetailInfoLayout = pl.torrevex.R.id.imageDetailInfoLayout;
    public static final int imageDetailNoteText = pl.torrevex.R.id.imageDetailNoteText;
    public static final int imageDetailStatusText = pl.torrevex.R.id.imageDetailStatusText;
    public static final int imageDetailImage = pl.torrevex.R.id.imageDetailImage;
    public static final int imageDetailFooterLayout = pl.torrevex.R.id.imageDetailFooterLayout;
    public static final int imageDetailSeatText = pl.torrevex.R.id.imageDetailSeatText;
    public static final int imageDetailPanelLayout = pl.torrevex.R.id.imageDetailPanelLayout;
    public static final int imageDetailStopText = pl.torrevex.R.id.imageDetailStopText;
    public static final int imageDetailTimeText = pl.torrevex.R.id.imageDetailTimeText;
    public static final int imageDetailTitleText = pl.torrevex.R.id.imageDetailTitleText;
    public static final int resIdA9 = pl.torrevex.R.id.resIdA9;
    public static final int resIdB9 = pl.torrevex.R.id.resIdB9;
    public static final int resIdG9 = pl.torrevex.R.id.resIdG9;
    public static final int imageTextInputIcon = pl.torrevex.R.id.imageTextInputIcon;
    public static final int imageTextInputContainer = pl.torrevex.R.id.imageTextInputContainer;
    /**
     * inputLayout, textInputLayout, inputLayoutField, inputInputLayout and the layouts under form
     * prefixes are all separate R.id entries. A lookup must use the field matching the id in the
     * layout it searches, or findViewById returns null.
     */
    public static final int inputLayout = pl.torrevex.R.id.inputLayout;
    public static final int imageTextInputField = pl.torrevex.R.id.imageTextInputField;
    public static final int imageTextImageView = pl.torrevex.R.id.imageTextImageView;
    public static final int imageTextTextView = pl.torrevex.R.id.imageTextTextView;
    public static final int radioOptionTitleText = pl.torrevex.R.id.radioOptionTitleText;
    public static final int radioOptionSubtitleText = pl.torrevex.R.id.radioOptionSubtitleText;
    public static final int radioOptionPriceText = pl.torrevex.R.id.radioOptionPriceText;
    public static final int radioOptionDescriptionText = pl.torrevex.R.id.radioOptionDescriptionText;
    public static final int radioOptionRadio = pl.torrevex.R.id.radioOptionRadio;
    public static final int radioOptionDetailText = pl.torrevex.R.id.radioOptionDetailText;
    public static final int radioOptionNoteText = pl.torrevex.R.id.radioOptionNoteText;
    public static final int radioOptionOptionsLayout = pl.torrevex.R.id.radioOptionOptionsLayout;
    public static final int toolbarScreenTitleText = pl.torrevex.R.id.toolbarScreenTitleText;
    public static final int toolbarScreenSubtitleText = pl.torrevex.R.id.toolbarScreenSubtitleText;
    public static final int toolbarScreenPrimaryButton = pl.torrevex.R.id.toolbarScreenPrimaryButton;
    public static final int toolbarScreenProgressOverlay = pl.torrevex.R.id.toolbarScreenProgressOverlay;
    public static final int toolbarScreenToolbar = pl.torrevex.R.id.toolbarScreenToolbar;
    public static final int toolbarScreenSecondaryButton = pl.torrevex.R.id.toolbarScreenSecondaryButton;
    public static final int mainPagerToolbar = pl.torrevex.R.id.mainPagerToolbar;
    public static final int mainPagerAppBar = pl.torrevex.R.id.mainPagerAppBar;
    public static final int mainPagerViewPager = pl.torrevex.R.id.mainPagerViewPager;
    public static final int mainPagerTabLayout = pl.torrevex.R.id.mainPagerTabLayout;
    /**
     * stationSearchFirstStop through stationSearchLastStop are four separate entries. The ordinal
     * words exist only in the names, so code that needs the stops in sequence has to list the four
     * fields itself.
     */
    public static final int stationSearchTitleText = pl.torrevex.R.id.stationSearchTitleText;
    public static final int stationSearchHeaderText = pl.torrevex.R.id.stationSearchHeaderText;
    public static final int stationSearchFromStation = pl.torrevex.R.id.stationSearchFromStation;
    public static final int stationSearchOptionAll = pl.torrevex.R.id.stationSearchOptionAll;
    public static final int stationSearchOptionFast = pl.torrevex.R.id.stationSearchOptionFast;
    public static final int stationSearchOptionGroup = pl.torrevex.R.id.stationSearchOptionGroup;
    public static final int stationSearchToStation = pl.torrevex.R.id.stationSearchToStation;
    public static final int stationSearchProgressBar = pl.torrevex.R.id.stationSearchProgressBar;
    public static final int stationSearchFirstStop = pl.torrevex.R.id.stationSearchFirstStop;
    public static final int stationSearchSecondStop = pl.torrevex.R.id.stationSearchSecondStop;
    public static final int stationSearchThirdStop = pl.torrevex.R.id.stationSearchThirdStop;
    public static final int stationSearchLastStop = pl.torrevex.R.id.stationSearchLastStop;
    public static final int textInputEditText = pl.torrevex.R.id.textInputEditText;
    public static final int textInputLayout = pl.torrevex.R.id.textInputLayout;
    public static final int resIdU2 = pl.torrevex.R.id.resIdU2;
    public static final int resIdxp6 = pl.torrevex.R.id.resIdxp6;
    public static final int resIdxq6 = pl.torrevex.R.id.resIdxq6;
    public static final int resIdxr6 = pl.torrevex.R.id.resIdxr6;
    public static final int resIdxs6 = pl.torrevex.R.id.resIdxs6;
    public static final int resIdxt6 = pl.torrevex.R.id.resIdxt6;
    public static final int searchFormInput = pl.torrevex.R.id.searchFormInput;
    public static final int searchFormCard = pl.torrevex.R.id.searchFormCard;
    public static final int searchFormSubmit = pl.torrevex.R.id.searchFormSubmit;
    /**
     * The tabbedPager fields here and tabbedPagerProgress and tabbedPagerFooter further down share
     * one prefix. tabbedPagerProgressBar and tabbedPagerProgress are nevertheless different R.id
     * names and hold different values.
     */
    public static final int tabbedPagerAppBar = pl.torrevex.R.id.tabbedPagerAppBar;
    public static final int tabbedPagerToolbar = pl.torrevex.R.id.tabbedPagerToolbar;
    public static final int tabbedPagerProgressBar = pl.torrevex.R.id.tabbedPagerProgressBar;
    public static final int tabbedPagerPager = pl.torrevex.R.id.tabbedPagerPager;
    public static final int tabbedPagerTabs = pl.torrevex.R.id.tabbedPagerTabs;
    public static final int brandTitleText = pl.torrevex.R.id.brandTitleText;
    public static final int brandFirstPanel = pl.torrevex.R.id.brandFirstPanel;
    public static final int brandFirstLabel = pl.torrevex.R.id.brandFirstLabel;
    public static final int brandFirstValue = pl.torrevex.R.id.brandFirstValue;
    /**
     * brandBrandView, linearBrandBrandView, brandHeaderBrand and brandLogo each read their own
     * R.id entry. A view declared with one of these ids is not found through the others.
     */
    public static final int brandBrandView = pl.torrevex.R.id.brandBrandView;
    public static final int brandSecondLabel = pl.torrevex.R.id.brandSecondLabel;
    public static final int brandSecondValue = pl.torrevex.R.id.brandSecondValue;
    public static final int brandThirdValue = pl.torrevex.R.id.brandThirdValue;
    public static final int buttonsImageView = pl.torrevex.R.id.buttonsImageView;
    public static final int buttonsTitleText = pl.torrevex.R.id.buttonsTitleText;
    public static final int buttonsFirstButton = pl.torrevex.R.id.buttonsFirstButton;
    public static final int buttonsSecondButton = pl.torrevex.R.id.buttonsSecondButton;
    public static final int titleSectionTitle = pl.torrevex.R.id.titleSectionTitle;
    public static final int titleSectionInfoSection = pl.torrevex.R.id.titleSectionInfoSection;
    public static final int formFieldLabel = pl.torrevex.R.id.formFieldLabel;
    public static final int connectionDetailsHeader = pl.torrevex.R.id.connectionDetailsHeader;
    public static final int connectionDetailsFooter = pl.torrevex.R.id.connectionDetailsFooter;
    public static final int connectionDetailsContainer = pl.torrevex.R.id.connectionDetailsContainer;
    public static final int connectionDetailsView = pl.torrevex.R.id.connectionDetailsView;
    public static final int resIdi = pl.torrevex.R.id.resIdi;
    public static final int resIdr1 = pl.torrevex.R.id.resIdr1;
    public static final int loadingProgressBar = pl.torrevex.R.id.loadingProgressBar;
    public static final int loadingMessageText = pl.torrevex.R.id.loadingMessageText;
    public static final int webViewImageView = pl.torrevex.R.id.webViewImageView;
    public static final int webViewContentLayout = pl.torrevex.R.id.webViewContentLayout;
    public static final int webViewTextView = pl.torrevex.R.id.webViewTextView;
    public static final int webViewWebView = pl.torrevex.R.id.webViewWebView;
    /**
     * detailTitle, detailIcon, detailValue and detailCaption are separate from detailTitleText and
     * the other detail fields near the top of this section. Which set applies depends on the ids
     * the inflated layout declares.
     */
    public static final int detailTitle = pl.torrevex.R.id.detailTitle;
    public static final int detailIcon = pl.torrevex.R.id.detailIcon;
    public static final int detailValue = pl.torrevex.R.id.detailValue;
    public static final int detailCaption = pl.torrevex.R.id.detailCaption;
    public static final int imageOverlayImage = pl.torrevex.R.id.imageOverlayImage;
    public static final int imageOverlayFrame = pl.torrevex.R.id.imageOverlayFrame;
    public static final int scrollFormTitle = pl.torrevex.R.id.scrollFormTitle;
    public static final int scrollFormSubtitle = pl.torrevex.R.id.scrollFormSubtitle;
    public static final int scrollFormCard = pl.torrevex.R.id.scrollFormCard;
    public static final int scrollFormTotal = pl.torrevex.R.id.scrollFormTotal;
    public static final int scrollFormConfirm = pl.torrevex.R.id.scrollFormConfirm;
    public static final int listCheckBox = pl.torrevex.R.id.listCheckBox;
    public static final int listFirstButton = pl.torrevex.R.id.listFirstButton;
    public static final int listLinearLayout = pl.torrevex.R.id.listLinearLayout;
    public static final int listSecondButton = pl.torrevex.R.id.listSecondButton;
    public static final int listSwitch = pl.torrevex.R.id.listSwitch;
    public static final int listPrimaryRecycler = pl.torrevex.R.id.listPrimaryRecycler;
    public static final int listRelativeLayout = pl.torrevex.R.id.listRelativeLayout;
    public static final int listScrollView = pl.torrevex.R.id.listScrollView;
    public static final int listSeparator = pl.torrevex.R.id.listSeparator;
    public static final int listSecondaryRecycler = pl.torrevex.R.id.listSecondaryRecycler;
    public static final int mapHeader = pl.torrevex.R.id.mapHeader;
    public static final int mapActionButton = pl.torrevex.R.id.mapActionButton;
    public static final int mapFooter = pl.torrevex.R.id.mapFooter;
    public static final int mapAppBar = pl.torrevex.R.id.mapAppBar;
    public static final int mapView = pl.torrevex.R.id.mapView;
    public static final int formTitleText = pl.torrevex.R.id.formTitleText;
    public static final int formContentBox = pl.torrevex.R.id.formContentBox;
    public static final int formSubtitleText = pl.torrevex.R.id.formSubtitleText;
    public static final int formActionButton = pl.torrevex.R.id.formActionButton;
    public static final int formPhoto = pl.torrevex.R.id.formPhoto;
    public static final int formNameText = pl.torrevex.R.id.formNameText;
    public static final int formDetailText = pl.torrevex.R.id.formDetailText;
    public static final int formProgressOverlay = pl.torrevex.R.id.formProgressOverlay;
    public static final int formFooterText = pl.torrevex.R.id.formFooterText;
    public static final int formSecondaryButton = pl.torrevex.R.id.formSecondaryButton;
    public static final int formInfo = pl.torrevex.R.id.formInfo;
    public static final int dateTimeDatePicker = pl.torrevex.R.id.dateTimeDatePicker;
    public static final int dateTimeLabel = pl.torrevex.R.id.dateTimeLabel;
    public static final int dateTimeTimePicker = pl.torrevex.R.id.dateTimeTimePicker;
    public static final int detailsLeftColumn = pl.torrevex.R.id.detailsLeftColumn;
    public static final int detailsRightColumn = pl.torrevex.R.id.detailsRightColumn;
    /**
     * detailsText1 to detailsText10 are numbered only in their names, with detailsButton placed
     * between the eighth and ninth. Their values are assigned by the resource build with no
     * relation to the digits, so the n-th field cannot be computed from n.
     */
    public static final int detailsText1 = pl.torrevex.R.id.detailsText1;
    public static final int detailsText2 = pl.torrevex.R.id.detailsText2;
    public static final int detailsText3 = pl.torrevex.R.id.detailsText3;
    public static final int detailsText4 = pl.torrevex.R.id.detailsText4;
    public static final int detailsText5 = pl.torrevex.R.id.detailsText5;
    public static final int detailsText6 = pl.torrevex.R.id.detailsText6;
    public static final int detailsText7 = pl.torrevex.R.id.detailsText7;
    public static final int detailsText8 = pl.torrevex.R.id.detailsText8;
    public static final int detailsButton = pl.torrevex.R.id.detailsButton;
    public static final int detailsText9 = pl.torrevex.R.id.detailsText9;
    public static final int detailsText10 = pl.torrevex.R.id.detailsText10;
    public static final int detailsProgressOverlay = pl.torrevex.R.id.detailsProgressOverlay;
    public static final int inputLayoutField = pl.torrevex.R.id.inputLayoutField;
    public static final int confirmFormInput = pl.torrevex.R.id.confirmFormInput;
    public static final int confirmFormCard = pl.torrevex.R.id.confirmFormCard;
    public static final int confirmFormSubmit = pl.torrevex.R.id.confirmFormSubmit;
    public static final int resIdxr9 = pl.torrevex.R.id.resIdxr9;
    public static final int resIdxs9 = pl.torrevex.R.id.resIdxs9;
    public static final int resIdxt9 = pl.torrevex.R.id.resIdxt9;
    public static final int resIdxy9 = pl.torrevex.R.id.resIdxy9;
    public static final int resIdxz9 = pl.torrevex.R.id.resIdxz9;
    public static final int resIdD9 = pl.torrevex.R.id.resIdD9;
    public static final int resIdE9 = pl.torrevex.R.id.resIdE9;
    public static final int resIdF9 = pl.torrevex.R.id.resIdF9;
    public static final int expandableScrollTitle = pl.torrevex.R.id.expandableScrollTitle;
    public static final int expandableScrollSection = pl.torrevex.R.id.expandableScrollSection;
    public static final int expandableScrollContent = pl.torrevex.R.id.expandableScrollContent;
    public static final int expandableScrollProgress = pl.torrevex.R.id.expandableScrollProgress;
    public static final int expandableScrollView = pl.torrevex.R.id.expandableScrollView;
    public static final int expandableScrollContentLayout = pl.torrevex.R.id.expandableScrollContentLayout;
    public static final int connectionListToolbarInclude = pl.torrevex.R.id.connectionListToolbarInclude;
    public static final int connectionListAddFab = pl.torrevex.R.id.connectionListAddFab;
    public static final int connectionListRecycler = pl.torrevex.R.id.connectionListRecycler;
    public static final int connectionListSwipeRefresh = pl.torrevex.R.id.connectionListSwipeRefresh;
    public static final int connectionListProgressOverlay = pl.torrevex.R.id.connectionListProgressOverlay;
    public static final int connectionListOverlayInclude = pl.torrevex.R.id.connectionListOverlayInclude;
    /**
     * The scrollForm prefix appears in two runs, the one beginning at scrollFormTitle above and
     * this one. All twelve fields read distinct R.id entries.
     */
    public static final int scrollFormInputLayout = pl.torrevex.R.id.scrollFormInputLayout;
    public static final int scrollFormLabel = pl.torrevex.R.id.scrollFormLabel;
    public static final int scrollFormSpinner = pl.torrevex.R.id.scrollFormSpinner;
    public static final int scrollFormInputText = pl.torrevex.R.id.scrollFormInputText;
    public static final int scrollFormSecondInputLayout = pl.torrevex.R.id.scrollFormSecondInputLayout;
    public static final int scrollFormProgressOverlay = pl.torrevex.R.id.scrollFormProgressOverlay;
    public static final int scrollFormCheckBox = pl.torrevex.R.id.scrollFormCheckBox;
    public static final int drawerMainProgressOverlay = pl.torrevex.R.id.drawerMainProgressOverlay;
    public static final int drawerMainDrawerLayout = pl.torrevex.R.id.drawerMainDrawerLayout;
    /**
     * drawerMainFragmentContainer reads R.id.fragmentContainer, not an entry of its own name. It
     * holds the same value as LayoutContent and fragmentContainer, so the drawer screen's
     * container and any lookup through those two fields refer to one id.
     */
    public static final int drawerMainFragmentContainer = pl.torrevex.R.id.fragmentContainer;
    public static final int drawerMainNavigationView = pl.torrevex.R.id.drawerMainNavigationView;
    public static final int twoTextTitle = pl.torrevex.R.id.twoTextTitle;
    public static final int twoTextSubtitle = pl.torrevex.R.id.twoTextSubtitle;
    public static final int cardPaymentPager = pl.torrevex.R.id.cardPaymentPager;
    public static final int cardPaymentCardView = pl.torrevex.R.id.cardPaymentCardView;
    public static final int cardPaymentProgressOverlay = pl.torrevex.R.id.cardPaymentProgressOverlay;
    public static final int cardPaymentCardDetails = pl.torrevex.R.id.cardPaymentCardDetails;
    public static final int detailScrollIncludedSection = pl.torrevex.R.id.detailScrollIncludedSection;
    /**
     * The fifteen detailScrollLabel fields are numbered only in their names. Code that fills them
     * in order has to list all fifteen, because the numbers they hold come from the resource build
     * and do not follow the digits.
     */
    public static final int detailScrollLabel1 = pl.torrevex.R.id.detailScrollLabel1;
    public static final int detailScrollLabel2 = pl.torrevex.R.id.detailScrollLabel2;
    public static final int detailScrollLabel3 = pl.torrevex.R.id.detailScrollLabel3;
    public static final int detailScrollLabel4 = pl.torrevex.R.id.detailScrollLabel4;
    public static final int detailScrollLabel5 = pl.torrevex.R.id.detailScrollLabel5;
    public static final int detailScrollLabel6 = pl.torrevex.R.id.detailScrollLabel6;
    public static final int detailScrollLabel7 = pl.torrevex.R.id.detailScrollLabel7;
    public static final int detailScrollLabel8 = pl.torrevex.R.id.detailScrollLabel8;
    public static final int detailScrollLabel9 = pl.torrevex.R.id.detailScrollLabel9;
    public static final int detailScrollLabel10 = pl.torrevex.R.id.detailScrollLabel10;
    public static final int detailScrollLabel11 = pl.torrevex.R.id.detailScrollLabel11;
    public static final int detailScrollLabel12 = pl.torrevex.R.id.detailScrollLabel12;
    public static final int detailScrollLabel13 = pl.torrevex.R.id.detailScrollLabel13;
    public static final int detailScrollLabel14 = pl.torrevex.R.id.detailScrollLabel14;
    public static final int detailScrollLabel15 = pl.torrevex.R.id.detailScrollLabel15;
    public static final int radioRowTitle = pl.torrevex.R.id.radioRowTitle;
    public static final int radioRowButton = pl.torrevex.R.id.radioRowButton;
    public static final int radioRowSubtitle = pl.torrevex.R.id.radioRowSubtitle;
    public static final int stationRowTitleText = pl.torrevex.R.id.stationRowTitleText;
    public static final int stationRowStationText = pl.torrevex.R.id.stationRowStationText;
    public static final int resIdxI9 = pl.torrevex.R.id.resIdxI9;
    public static final int resIdxJ9 = pl.torrevex.R.id.resIdxJ9;
    public static final int resIdxK9 = pl.torrevex.R.id.resIdxK9;
    public static final int progressMessage = pl.torrevex.R.id.progressMessage;
    public static final int textActionTitle = pl.torrevex.R.id.textActionTitle;
    public static final int textActionSubtitle = pl.torrevex.R.id.textActionSubtitle;
    public static final int textActionButton = pl.torrevex.R.id.textActionButton;
    public static final int textActionLeftLabel = pl.torrevex.R.id.textActionLeftLabel;
    public static final int textActionRightLabel = pl.torrevex.R.id.textActionRightLabel;
    public static final int linearBrandBrandView = pl.torrevex.R.id.linearBrandBrandView;
    public static final int linearBrandCheckBox = pl.torrevex.R.id.linearBrandCheckBox;
    public static final int inputTitleText = pl.torrevex.R.id.inputTitleText;
    public static final int inputInputText = pl.torrevex.R.id.inputInputText;
    public static final int inputInputLayout = pl.torrevex.R.id.inputInputLayout;
    public static final int brandHeaderBrand = pl.torrevex.R.id.brandHeaderBrand;
    public static final int brandHeaderLabel = pl.torrevex.R.id.brandHeaderLabel;
    public static final int brandHeaderValue = pl.torrevex.R.id.brandHeaderValue;
    public static final int brandHeaderCaption = pl.torrevex.R.id.brandHeaderCaption;
    public static final int brandHeaderFooter = pl.torrevex.R.id.brandHeaderFooter;
    public static final int recyclerScrollRecyclerView = pl.torrevex.R.id.recyclerScrollRecyclerView;
    /**
     * The connectionDetails prefix continues here from connectionDetailsHeader and its three
     * neighbours above. The two runs together form one group of separate R.id entries.
     */
    public static final int connectionDetailsAddButton = pl.torrevex.R.id.connectionDetailsAddButton;
    public static final int connectionDetailsAppBar = pl.torrevex.R.id.connectionDetailsAppBar;
    public static final int connectionDetailsContentLayout = pl.torrevex.R.id.connectionDetailsContentLayout;
    public static final int connectionDetailsPrimaryText = pl.torrevex.R.id.connectionDetailsPrimaryText;
    public static final int connectionDetailsSecondaryText = pl.torrevex.R.id.connectionDetailsSecondaryText;
    public static final int connectionDetailsTertiaryText = pl.torrevex.R.id.connectionDetailsTertiaryText;
    public static final int connectionDetailsActionButton = pl.torrevex.R.id.connectionDetailsActionButton;
    public static final int connectionDetailsStatusText = pl.torrevex.R.id.connectionDetailsStatusText;
    public static final int connectionDetailsCheckBox = pl.torrevex.R.id.connectionDetailsCheckBox;
    public static final int connectionDetailsDetailsLayout = pl.torrevex.R.id.connectionDetailsDetailsLayout;
    public static final int connectionDetailsValueText = pl.torrevex.R.id.connectionDetailsValueText;
    public static final int connectionDetailsProgressBar = pl.torrevex.R.id.connectionDetailsProgressBar;
    public static final int connectionDetailsPassengers = pl.torrevex.R.id.connectionDetailsPassengers;
    public static final int connectionDetailsLabelText = pl.torrevex.R.id.connectionDetailsLabelText;
    public static final int connectionDetailsProgressOverlay = pl.torrevex.R.id.connectionDetailsProgressOverlay;
    public static final int connectionDetailsFooterLayout = pl.torrevex.R.id.connectionDetailsFooterLayout;
    public static final int connectionDetailsCaptionText = pl.torrevex.R.id.connectionDetailsCaptionText;
    public static final int connectionDetailsScrollView = pl.torrevex.R.id.connectionDetailsScrollView;
    public static final int connectionDetailsAmountText = pl.torrevex.R.id.connectionDetailsAmountText;
    public static final int connectionDetailsDateText = pl.torrevex.R.id.connectionDetailsDateText;
    public static final int connectionDetailsIncluded = pl.torrevex.R.id.connectionDetailsIncluded;
    public static final int connectionDetailsSecondaryButton = pl.torrevex.R.id.connectionDetailsSecondaryButton;
    public static final int cardSummaryContentLayout = pl.torrevex.R.id.cardSummaryContentLayout;
    public static final int cardSummaryTitleText = pl.torrevex.R.id.cardSummaryTitleText;
    public static final int cardSummaryValueText = pl.torrevex.R.id.cardSummaryValueText;
    public static final int cardSummaryCaptionText = pl.torrevex.R.id.cardSummaryCaptionText;
    /**
     * The three row and spinner pairs use First, Second and Third only as name parts. Each field
     * holds an unrelated resource number, so indexing them means an explicit list.
     */
    public static final int spinnersFirstRow = pl.torrevex.R.id.spinnersFirstRow;
    public static final int spinnersFirstSpinner = pl.torrevex.R.id.spinnersFirstSpinner;
    public static final int spinnersSecondRow = pl.torrevex.R.id.spinnersSecondRow;
    public static final int spinnersSecondSpinner = pl.torrevex.R.id.spinnersSecondSpinner;
    public static final int spinnersThirdRow = pl.torrevex.R.id.spinnersThirdRow;
    public static final int spinnersThirdSpinner = pl.torrevex.R.id.spinnersThirdSpinner;
    public static final int checkBoxPairFirstCheckBox = pl.torrevex.R.id.checkBoxPairFirstCheckBox;
    public static final int checkBoxPairFirstLabel = pl.torrevex.R.id.checkBoxPairFirstLabel;
    public static final int checkBoxPairSecondCheckBox = pl.torrevex.R.id.checkBoxPairSecondCheckBox;
    public static final int checkBoxPairSecondLabel = pl.torrevex.R.id.checkBoxPairSecondLabel;
    public static final int searchResultsTitleText = pl.torrevex.R.id.searchResultsTitleText;
    public static final int searchResultsList = pl.torrevex.R.id.searchResultsList;
    public static final int searchResultsAppBar = pl.torrevex.R.id.searchResultsAppBar;
    public static final int searchResultsConnectionView = pl.torrevex.R.id.searchResultsConnectionView;
    public static final int searchResultsSearchLayout = pl.torrevex.R.id.searchResultsSearchLayout;
    public static final int searchResultsGlassView = pl.torrevex.R.id.searchResultsGlassView;
    public static final int searchResultsSnapList = pl.torrevex.R.id.searchResultsSnapList;
    public static final int labeledRadioLabel = pl.torrevex.R.id.labeledRadioLabel;
    public static final int labeledRadioButton = pl.torrevex.R.id.labeledRadioButton;
    public static final int labeledRadioIcon = pl.torrevex.R.id.labeledRadioIcon;
    public static final int labeledRadioDetail = pl.torrevex.R.id.labeledRadioDetail;
    /**
     * resIdU2, resIdV2, resIdW2 and resIdX2 through resIdZ2 are declared in three different places
     * in this class. Each reads its own entry, so finding one of them means searching the whole
     * class rather than one run.
     */
    public static final int resIdV2 = pl.torrevex.R.id.resIdV2;
    public static final int resIdW2 = pl.torrevex.R.id.resIdW2;
    public static final int resIdZ6 = pl.torrevex.R.id.resIdZ6;
    public static final int resIdxa7 = pl.torrevex.R.id.resIdxa7;
    public static final int resIdxb7 = pl.torrevex.R.id.resIdxb7;
    public static final int resIdxc7 = pl.torrevex.R.id.resIdxc7;
    public static final int resIdxd7 = pl.torrevex.R.id.resIdxd7;
    public static final int resIdxe7 = pl.torrevex.R.id.resIdxe7;
    public static final int toolbarActionsTitleText = pl.torrevex.R.id.toolbarActionsTitleText;
    public static final int toolbarActionsButton = pl.torrevex.R.id.toolbarActionsButton;
    public static final int toolbarActionsSubtitleText = pl.torrevex.R.id.toolbarActionsSubtitleText;
    public static final int toolbarActionsDivider = pl.torrevex.R.id.toolbarActionsDivider;
    public static final int linearTextViewText = pl.torrevex.R.id.linearTextViewText;
    /**
     * The searchResults prefix appears in two runs: this one and the one starting at
     * searchResultsTitleText above. searchResultsList, searchResultsRecentList and
     * searchResultsResultList are three separate entries.
     */
    public static final int searchResultsRecentList = pl.torrevex.R.id.searchResultsRecentList;
    public static final int searchResultsResultList = pl.torrevex.R.id.searchResultsResultList;
    public static final int searchResultsEmptyState = pl.torrevex.R.id.searchResultsEmptyState;
    public static final int searchResultsIcon = pl.torrevex.R.id.searchResultsIcon;
    public static final int searchResultsProgressOverlay = pl.torrevex.R.id.searchResultsProgressOverlay;
    public static final int searchResultsProgressBar = pl.torrevex.R.id.searchResultsProgressBar;
    public static final int searchResultsSearchView = pl.torrevex.R.id.searchResultsSearchView;
    public static final int searchResultsToolbar = pl.torrevex.R.id.searchResultsToolbar;
    public static final int searchResultsTabs = pl.torrevex.R.id.searchResultsTabs;
    public static final int searchToolbarListAction = pl.torrevex.R.id.searchToolbarListAction;
    public static final int searchToolbarListRecycler = pl.torrevex.R.id.searchToolbarListRecycler;
    public static final int searchToolbarListProgress = pl.torrevex.R.id.searchToolbarListProgress;
    public static final int searchToolbarListToolbar = pl.torrevex.R.id.searchToolbarListToolbar;
    public static final int tabbedPagerProgress = pl.torrevex.R.id.tabbedPagerProgress;
    public static final int tabbedPagerFooter = pl.torrevex.R.id.tabbedPagerFooter;
    public static final int resultsFirstButton = pl.torrevex.R.id.resultsFirstButton;
    public static final int resultsTitle = pl.torrevex.R.id.resultsTitle;
    public static final int resultsCardContainer = pl.torrevex.R.id.resultsCardContainer;
    public static final int resultsRecycler = pl.torrevex.R.id.resultsRecycler;
    public static final int resultsSecondaryButton = pl.torrevex.R.id.resultsSecondaryButton;
    public static final int resultsProgressOverlay = pl.torrevex.R.id.resultsProgressOverlay;
    public static final int resultsActionButton = pl.torrevex.R.id.resultsActionButton;
    /**
     * The form fields in this run continue the form prefix used from formTitleText to formInfo
     * above, and formFieldLabel and the formScroll fields are further separate entries.
     */
    public static final int formNameInput = pl.torrevex.R.id.formNameInput;
    public static final int formNameLayout = pl.torrevex.R.id.formNameLayout;
    public static final int formSpinner = pl.torrevex.R.id.formSpinner;
    public static final int formFirstRadio = pl.torrevex.R.id.formFirstRadio;
    public static final int formSecondRadio = pl.torrevex.R.id.formSecondRadio;
    public static final int formRadioGroup = pl.torrevex.R.id.formRadioGroup;
    public static final int formEmailInput = pl.torrevex.R.id.formEmailInput;
    public static final int formEmailLayout = pl.torrevex.R.id.formEmailLayout;
    public static final int formOverlay = pl.torrevex.R.id.formOverlay;
    public static final int formCheckBox = pl.torrevex.R.id.formCheckBox;
    public static final int formNoteInput = pl.torrevex.R.id.formNoteInput;
    public static final int formNoteLayout = pl.torrevex.R.id.formNoteLayout;
    public static final int frameItemFrame = pl.torrevex.R.id.frameItemFrame;
    public static final int frameItemImage = pl.torrevex.R.id.frameItemImage;
    public static final int frameItemLabel = pl.torrevex.R.id.frameItemLabel;
    public static final int searchStationAppBar = pl.torrevex.R.id.searchStationAppBar;
    public static final int searchStationHeaderLayout = pl.torrevex.R.id.searchStationHeaderLayout;
    public static final int searchStationLogoImage = pl.torrevex.R.id.searchStationLogoImage;
    public static final int searchStationCountText = pl.torrevex.R.id.searchStationCountText;
    public static final int searchStationSubtitleText = pl.torrevex.R.id.searchStationSubtitleText;
    public static final int searchStationFirstList = pl.torrevex.R.id.searchStationFirstList;
    public static final int searchStationTitleText = pl.torrevex.R.id.searchStationTitleText;
    public static final int searchStationToolbar = pl.torrevex.R.id.searchStationToolbar;
    public static final int searchStationSecondList = pl.torrevex.R.id.searchStationSecondList;
    public static final int searchStationTabs = pl.torrevex.R.id.searchStationTabs;
    public static final int searchStationProgressBar = pl.torrevex.R.id.searchStationProgressBar;
    public static final int fiveTextTitleText = pl.torrevex.R.id.fiveTextTitleText;
    public static final int fiveTextImageView = pl.torrevex.R.id.fiveTextImageView;
    public static final int fiveTextFirstText = pl.torrevex.R.id.fiveTextFirstText;
    public static final int fiveTextSecondText = pl.torrevex.R.id.fiveTextSecondText;
    public static final int fiveTextThirdText = pl.torrevex.R.id.fiveTextThirdText;
    /**
     * This is the only one of the three fields backed by R.id.fragmentContainer that carries the
     * matching name. LayoutContent and drawerMainFragmentContainer hold the same value, so all
     * three always agree.
     */
    public static final int fragmentContainer = pl.torrevex.R.id.fragmentContainer;
    /**
     * cardName, cardNumber, cardExpires and cardLogo are distinct from cardTitle, cardIcon and
     * cardSubtitle at the top of this section, as well as from the cardPayment and cardSummary
     * fields.
     */
    public static final int cardName = pl.torrevex.R.id.cardName;
    public static final int cardNumber = pl.torrevex.R.id.cardNumber;
    public static final int cardExpires = pl.torrevex.R.id.cardExpires;
    public static final int cardLogo = pl.torrevex.R.id.cardLogo;
    public static final int menuItemPrimary = pl.torrevex.R.id.menuItemPrimary;
    public static final int menuItemSecondary = pl.torrevex.R.id.menuItemSecondary;
    /**
     * The section and price_row fields use underscores, matching the spelling of their R.id
     * entries. Converting them to camel case would break the reference on the right of each line.
     */
    public static final int section_start_station = pl.torrevex.R.id.section_start_station;
    public static final int section_middle_station = pl.torrevex.R.id.section_middle_station;
    public static final int section_end_station = pl.torrevex.R.id.section_end_station;
    public static final int section_train = pl.torrevex.R.id.section_train;
    public static final int price_row_label = pl.torrevex.R.id.price_row_label;
    public static final int price_row_value = pl.torrevex.R.id.price_row_value;
    public static final int ticketTitle = pl.torrevex.R.id.ticketTitle;
    public static final int ticketValidity = pl.torrevex.R.id.ticketValidity;
    public static final int ticketDetails = pl.torrevex.R.id.ticketDetails;
    public static final int ticketCard = pl.torrevex.R.id.ticketCard;
    /**
     * startStationText reads R.id.toolbarActionsSubtitleText, so it holds the same value as
     * toolbarActionsSubtitleText declared above. A lookup through either field returns the same
     * view.
     */
    public static final int startStationText = pl.torrevex.R.id.toolbarActionsSubtitleText;
    /**
     * endStationText reads R.id.toolbarActionsTitleText and so shares its value with
     * toolbarActionsTitleText. Together with the line above, the start and end station fields are
     * second names for the two toolbarActions text entries.
     */
    public static final int endStationText = pl.torrevex.R.id.toolbarActionsTitleText;
    /**
     * toolbarActionButton differs from toolbarActionsButton above by a single letter. They are two
     * separate R.id entries, so one cannot replace the other in a lookup.
     */
    public static final int toolbarActionButton = pl.torrevex.R.id.toolbarActionButton;
    /**
     * toolbar carries no screen prefix and is distinct from toolbarScreenToolbar,
     * searchStationToolbar and the other toolbar fields. The view found depends on which layout
     * declares this plain id.
     */
    public static final int toolbar = pl.torrevex.R.id.toolbar;
    public static final int arrivalText = pl.torrevex.R.id.arrivalText;
    public static final int departureText = pl.torrevex.R.id.departureText;
    public static final int stationNameText = pl.torrevex.R.id.stationNameText;
    public static final int blikCodeInputLayout = pl.torrevex.R.id.blikCodeInputLayout;
    /**
     * detailsHeader and labelsContainer read entries of their own names. They are distinct from
     * the details fields such as detailsLeftColumn declared above.
     */
    public static final int detailsHeader = pl.torrevex.R.id.detailsHeader;
    public static final int labelsContainer = pl.torrevex.R.id.labelsContainer;
    /**
     * labelsHeader closes the class. Like every final field here, it only compiles while its R.id
     * entry exists.
     */
    public static final int labelsHeader = pl.torrevex.R.id.labelsHeader;
}
