package unnamed;

/**
 * Holds only static members: int constants first, then int arrays with fixed entries. The class is
 * final, so it cannot be extended. It declares no constructor, so Java still supplies a public
 * no-argument one. Each int constant is a compile-time constant expression, so javac copies its
 * value into every class that reads it. After a value changes here, every user must be recompiled,
 * or it keeps the old number. The arrays are not constant expressions and are read at run time.
 */
public final class ResourceIds {

  /**
   * The constants fall into runs that count down by one; this first run goes from 11 down to 0,
   * ending at VALUE_12. Names are unique but values are not. For example, 0 is held by VALUE_12,
   * VALUE_13, VALUE_26, VALUE_52 and many more, so a value alone cannot tell which name produced
   * it. Two equal-valued constants also cannot both be case labels in one switch statement, which
   * would be a compile error.
   */
  public static final int VALUE_1 = 11;
  public static final int VALUE_2 = 10;
  public static final int VALUE_3 = 9;
  public static final int VALUE_4 = 8;
  public static final int VALUE_5 = 7;
  public static final int VALUE_6 = 6;
  public static final int VALUE_7 = 5;
  public static final int VALUE_8 = 4;
  public static final int VALUE_9 = 3;
  public static final int VALUE_10 = 2;
  public static final int VALUE_11 = 1;
  public static final int VALUE_12 = 0;
  /**
   * A lone 0 between two runs, equal to VALUE_12 directly above.
   */
  public static final int VALUE_13 = 0;
  /**
   * This run skips values: 14 is followed by 12 and then 10. So 13 and 11 never occur between
   * VALUE_14 and VALUE_26.
   */
  public static final int VALUE_14 = 14;
  public static final int VALUE_15 = 12;
  public static final int VALUE_16 = 10;
  public static final int VALUE_17 = 9;
  public static final int VALUE_18 = 8;
  public static final int VALUE_19 = 7;
  public static final int VALUE_20 = 6;
  public static final int VALUE_21 = 5;
  public static final int VALUE_22 = 4;
  public static final int VALUE_23 = 3;
  public static final int VALUE_24 = 2;
  public static final int VALUE_25 = 1;
  public static final int VALUE_26 = 0;
  /**
   * The longest unbroken run: 25 down to 0 over 26 names, ending at VALUE_52, with no gaps.
   */
  public static final int VALUE_27 = 25;
  public static final int VALUE_28 = 24;
  public static final int VALUE_29 = 23;
  public static final int VALUE_30 = 22;
  public static final int VALUE_31 = 21;
  public static final int VALUE_32 = 20;
  public static final int VALUE_33 = 19;
  public static final int VALUE_34 = 18;
  public static final int VALUE_35 = 17;
  public static final int VALUE_36 = 16;
  public static final int VALUE_37 = 15;
  public static final int VALUE_38 = 14;
  public static final int VALUE_39 = 13;
  public static final int VALUE_40 = 12;
  public static final int VALUE_41 = 11;
  public static final int VALUE_42 = 10;
  public static final int VALUE_43 = 9;
  public static final int VALUE_44 = 8;
  public static final int VALUE_45 = 7;
  public static final int VALUE_46 = 6;
  public static final int VALUE_47 = 5;
  public static final int VALUE_48 = 4;
  public static final int VALUE_49 = 3;
  public static final int VALUE_50 = 2;
  public static final int VALUE_51 = 1;
  public static final int VALUE_52 = 0;
  /**
   * A short run of 2, 1, 0, followed by a lone 0 in VALUE_56.
   */
  public static final int VALUE_53 = 2;
  public static final int VALUE_54 = 1;
  public static final int VALUE_55 = 0;
  public static final int VALUE_56 = 0;
  /**
   * Two runs back to back: 21 down to 12, then 30 down to 22 from VALUE_67. Together they cover 12
   * through 30 with no gap, though not in a single descending order.
   */
  public static final int VALUE_57 = 21;
  public static final int VALUE_58 = 20;
  public static final int VALUE_59 = 19;
  public static final int VALUE_60 = 18;
  public static final int VALUE_61 = 17;
  public static final int VALUE_62 = 16;
  public static final int VALUE_63 = 15;
  public static final int VALUE_64 = 14;
  public static final int VALUE_65 = 13;
  public static final int VALUE_66 = 12;
  public static final int VALUE_67 = 30;
  public static final int VALUE_68 = 29;
  public static final int VALUE_69 = 28;
  public static final int VALUE_70 = 27;
  public static final int VALUE_71 = 26;
  public static final int VALUE_72 = 25;
  public static final int VALUE_73 = 24;
  public static final int VALUE_74 = 23;
  public static final int VALUE_75 = 22;
  /**
   * From here to VALUE_392, several descending runs are interleaved line by line. VALUE_76,
   * VALUE_78 and VALUE_81 read 5, 4, 3, while VALUE_77, VALUE_80 and VALUE_83 read 17, 16, 15.
   * Neighbouring lines are therefore not in order, and one run can only be followed by skipping
   * lines.
   */
  public static final int VALUE_76 = 5;
  public static final int VALUE_77 = 17;
  public static final int VALUE_78 = 4;
  public static final int VALUE_79 = 4;
  public static final int VALUE_80 = 16;
  public static final int VALUE_81 = 3;
  public static final int VALUE_82 = 3;
  public static final int VALUE_83 = 15;
  public static final int VALUE_84 = 2;
  public static final int VALUE_85 = 2;
  public static final int VALUE_86 = 14;
  public static final int VALUE_87 = 1;
  public static final int VALUE_88 = 1;
  public static final int VALUE_89 = 13;
  public static final int VALUE_90 = 0;
  public static final int VALUE_91 = 0;
  public static final int VALUE_92 = 12;
  public static final int VALUE_93 = 11;
  public static final int VALUE_94 = 1;
  /**
   * 41 is the highest value so far. Its run steps 41, 40, 39 and then jumps to 37 at VALUE_103, so
   * 38 does not occur in this run.
   */
  public static final int VALUE_95 = 41;
  public static final int VALUE_96 = 10;
  public static final int VALUE_97 = 0;
  public static final int VALUE_98 = 40;
  public static final int VALUE_99 = 9;
  public static final int VALUE_100 = 39;
  public static final int VALUE_101 = 8;
  public static final int VALUE_102 = 5;
  public static final int VALUE_103 = 37;
  public static final int VALUE_104 = 7;
  public static final int VALUE_105 = 4;
  public static final int VALUE_106 = 36;
  public static final int VALUE_107 = 6;
  public static final int VALUE_108 = 3;
  public static final int VALUE_109 = 35;
  public static final int VALUE_110 = 5;
  public static final int VALUE_111 = 2;
  public static final int VALUE_112 = 34;
  public static final int VALUE_113 = 4;
  public static final int VALUE_114 = 0;
  public static final int VALUE_115 = 33;
  public static final int VALUE_116 = 3;
  public static final int VALUE_117 = 32;
  public static final int VALUE_118 = 2;
  public static final int VALUE_119 = 31;
  public static final int VALUE_120 = 1;
  public static final int VALUE_121 = 30;
  public static final int VALUE_122 = 0;
  public static final int VALUE_123 = 29;
  public static final int VALUE_124 = 28;
  public static final int VALUE_125 = 2;
  public static final int VALUE_126 = 27;
  public static final int VALUE_127 = 1;
  public static final int VALUE_128 = 26;
  public static final int VALUE_129 = 0;
  public static final int VALUE_130 = 25;
  public static final int VALUE_131 = 24;
  public static final int VALUE_132 = 1;
  public static final int VALUE_133 = 23;
  public static final int VALUE_134 = 0;
  public static final int VALUE_135 = 22;
  public static final int VALUE_136 = 1;
  public static final int VALUE_137 = 21;
  public static final int VALUE_138 = 2;
  public static final int VALUE_139 = 0;
  public static final int VALUE_140 = 20;
  public static final int VALUE_141 = 1;
  public static final int VALUE_142 = 19;
  public static final int VALUE_143 = 0;
  public static final int VALUE_144 = 19;
  public static final int VALUE_145 = 18;
  public static final int VALUE_146 = 18;
  public static final int VALUE_147 = 17;
  public static final int VALUE_148 = 6;
  public static final int VALUE_149 = 16;
  public static final int VALUE_150 = 2;
  public static final int VALUE_151 = 3;
  public static final int VALUE_152 = 15;
  public static final int VALUE_153 = 15;
  public static final int VALUE_154 = 1;
  public static final int VALUE_155 = 2;
  public static final int VALUE_156 = 6;
  public static final int VALUE_157 = 8;
  public static final int VALUE_158 = 1;
  public static final int VALUE_159 = 2;
  public static final int VALUE_160 = 14;
  public static final int VALUE_161 = 14;
  public static final int VALUE_162 = 0;
  public static final int VALUE_163 = 1;
  public static final int VALUE_164 = 5;
  public static final int VALUE_165 = 0;
  public static final int VALUE_166 = 7;
  public static final int VALUE_167 = 0;
  public static final int VALUE_168 = 1;
  public static final int VALUE_169 = 13;
  public static final int VALUE_170 = 13;
  public static final int VALUE_171 = 0;
  public static final int VALUE_172 = 4;
  public static final int VALUE_173 = 6;
  public static final int VALUE_174 = 0;
  public static final int VALUE_175 = 12;
  public static final int VALUE_176 = 2;
  public static final int VALUE_177 = 12;
  public static final int VALUE_178 = 9;
  public static final int VALUE_179 = 3;
  public static final int VALUE_180 = 0;
  public static final int VALUE_181 = 5;
  public static final int VALUE_182 = 11;
  public static final int VALUE_183 = 1;
  public static final int VALUE_184 = 11;
  public static final int VALUE_185 = 8;
  public static final int VALUE_186 = 2;
  public static final int VALUE_187 = 4;
  public static final int VALUE_188 = 0;
  public static final int VALUE_189 = 10;
  public static final int VALUE_190 = 0;
  public static final int VALUE_191 = 10;
  public static final int VALUE_192 = 7;
  public static final int VALUE_193 = 2;
  public static final int VALUE_194 = 1;
  public static final int VALUE_195 = 3;
  public static final int VALUE_196 = 9;
  public static final int VALUE_197 = 9;
  public static final int VALUE_198 = 6;
  public static final int VALUE_199 = 1;
  public static final int VALUE_200 = 0;
  public static final int VALUE_201 = 2;
  public static final int VALUE_202 = 7;
  public static final int VALUE_203 = 10;
  public static final int VALUE_204 = 8;
  public static final int VALUE_205 = 8;
  public static final int VALUE_206 = 5;
  public static final int VALUE_207 = 0;
  public static final int VALUE_208 = 1;
  public static final int VALUE_209 = 0;
  public static final int VALUE_210 = 6;
  public static final int VALUE_211 = 9;
  public static final int VALUE_212 = 7;
  public static final int VALUE_213 = 7;
  public static final int VALUE_214 = 4;
  public static final int VALUE_215 = 1;
  public static final int VALUE_216 = 0;
  public static final int VALUE_217 = 5;
  public static final int VALUE_218 = 1;
  public static final int VALUE_219 = 8;
  public static final int VALUE_220 = 6;
  public static final int VALUE_221 = 6;
  public static final int VALUE_222 = 3;
  public static final int VALUE_223 = 2;
  public static final int VALUE_224 = 0;
  public static final int VALUE_225 = 10;
  public static final int VALUE_226 = 4;
  public static final int VALUE_227 = 0;
  public static final int VALUE_228 = 7;
  public static final int VALUE_229 = 5;
  public static final int VALUE_230 = 2;
  public static final int VALUE_231 = 5;
  public static final int VALUE_232 = 2;
  public static final int VALUE_233 = 1;
  public static final int VALUE_234 = 0;
  public static final int VALUE_235 = 9;
  public static final int VALUE_236 = 3;
  public static final int VALUE_237 = 6;
  public static final int VALUE_238 = 4;
  public static final int VALUE_239 = 1;
  public static final int VALUE_240 = 4;
  public static final int VALUE_241 = 1;
  public static final int VALUE_242 = 0;
  public static final int VALUE_243 = 10;
  public static final int VALUE_244 = 6;
  public static final int VALUE_245 = 2;
  public static final int VALUE_246 = 5;
  public static final int VALUE_247 = 3;
  public static final int VALUE_248 = 0;
  public static final int VALUE_249 = 3;
  public static final int VALUE_250 = 0;
  public static final int VALUE_251 = 9;
  public static final int VALUE_252 = 5;
  public static final int VALUE_253 = 1;
  public static final int VALUE_254 = 7;
  public static final int VALUE_255 = 4;
  public static final int VALUE_256 = 1;
  public static final int VALUE_257 = 2;
  public static final int VALUE_258 = 1;
  public static final int VALUE_259 = 8;
  public static final int VALUE_260 = 4;
  public static final int VALUE_261 = 0;
  public static final int VALUE_262 = 6;
  public static final int VALUE_263 = 3;
  public static final int VALUE_264 = 0;
  public static final int VALUE_265 = 1;
  public static final int VALUE_266 = 9;
  public static final int VALUE_267 = 0;
  public static final int VALUE_268 = 7;
  public static final int VALUE_269 = 3;
  public static final int VALUE_270 = 5;
  public static final int VALUE_271 = 2;
  public static final int VALUE_272 = 0;
  public static final int VALUE_273 = 8;
  public static final int VALUE_274 = 6;
  public static final int VALUE_275 = 2;
  public static final int VALUE_276 = 4;
  public static final int VALUE_277 = 1;
  public static final int VALUE_278 = 3;
  public static final int VALUE_279 = 1;
  public static final int VALUE_280 = 7;
  public static final int VALUE_281 = 1;
  public static final int VALUE_282 = 5;
  public static final int VALUE_283 = 1;
  public static final int VALUE_284 = 21;
  public static final int VALUE_285 = 3;
  public static final int VALUE_286 = 0;
  public static final int VALUE_287 = 0;
  public static final int VALUE_288 = 0;
  public static final int VALUE_289 = 6;
  public static final int VALUE_290 = 0;
  public static final int VALUE_291 = 4;
  public static final int VALUE_292 = 20;
  public static final int VALUE_293 = 0;
  public static final int VALUE_294 = 20;
  public static final int VALUE_295 = 2;
  public static final int VALUE_296 = 4;
  public static final int VALUE_297 = 3;
  public static final int VALUE_298 = 19;
  public static final int VALUE_299 = 19;
  public static final int VALUE_300 = 1;
  public static final int VALUE_301 = 8;
  public static final int VALUE_302 = 16;
  public static final int VALUE_303 = 0;
  public static final int VALUE_304 = 3;
  public static final int VALUE_305 = 1;
  public static final int VALUE_306 = 2;
  public static final int VALUE_307 = 18;
  public static final int VALUE_308 = 9;
  public static final int VALUE_309 = 18;
  public static final int VALUE_310 = 0;
  public static final int VALUE_311 = 7;
  public static final int VALUE_312 = 15;
  public static final int VALUE_313 = 2;
  public static final int VALUE_314 = 0;
  public static final int VALUE_315 = 1;
  public static final int VALUE_316 = 17;
  public static final int VALUE_317 = 8;
  public static final int VALUE_318 = 17;
  public static final int VALUE_319 = 6;
  public static final int VALUE_320 = 14;
  public static final int VALUE_321 = 16;
  public static final int VALUE_322 = 1;
  public static final int VALUE_323 = 0;
  public static final int VALUE_324 = 16;
  public static final int VALUE_325 = 7;
  public static final int VALUE_326 = 16;
  public static final int VALUE_327 = 5;
  public static final int VALUE_328 = 13;
  public static final int VALUE_329 = 15;
  public static final int VALUE_330 = 1;
  public static final int VALUE_331 = 11;
  public static final int VALUE_332 = 15;
  public static final int VALUE_333 = 6;
  public static final int VALUE_334 = 15;
  public static final int VALUE_335 = 4;
  public static final int VALUE_336 = 12;
  public static final int VALUE_337 = 12;
  public static final int VALUE_338 = 0;
  public static final int VALUE_339 = 2;
  public static final int VALUE_340 = 10;
  public static final int VALUE_341 = 14;
  public static final int VALUE_342 = 5;
  public static final int VALUE_343 = 14;
  public static final int VALUE_344 = 3;
  public static final int VALUE_345 = 11;
  public static final int VALUE_346 = 11;
  public static final int VALUE_347 = 1;
  public static final int VALUE_348 = 6;
  public static final int VALUE_349 = 13;
  public static final int VALUE_350 = 4;
  public static final int VALUE_351 = 13;
  public static final int VALUE_352 = 2;
  public static final int VALUE_353 = 10;
  public static final int VALUE_354 = 10;
  public static final int VALUE_355 = 0;
  public static final int VALUE_356 = 5;
  public static final int VALUE_357 = 12;
  public static final int VALUE_358 = 3;
  public static final int VALUE_359 = 12;
  public static final int VALUE_360 = 1;
  public static final int VALUE_361 = 9;
  public static final int VALUE_362 = 9;
  public static final int VALUE_363 = 4;
  public static final int VALUE_364 = 11;
  public static final int VALUE_365 = 2;
  public static final int VALUE_366 = 11;
  public static final int VALUE_367 = 8;
  public static final int VALUE_368 = 8;
  public static final int VALUE_369 = 20;
  public static final int VALUE_370 = 3;
  public static final int VALUE_371 = 10;
  public static final int VALUE_372 = 1;
  public static final int VALUE_373 = 10;
  public static final int VALUE_374 = 6;
  public static final int VALUE_375 = 7;
  public static final int VALUE_376 = 7;
  public static final int VALUE_377 = 19;
  public static final int VALUE_378 = 2;
  public static final int VALUE_379 = 9;
  public static final int VALUE_380 = 0;
  public static final int VALUE_381 = 9;
  public static final int VALUE_382 = 5;
  public static final int VALUE_383 = 6;
  public static final int VALUE_384 = 6;
  public static final int VALUE_385 = 16;
  public static final int VALUE_386 = 8;
  public static final int VALUE_387 = 4;
  public static final int VALUE_388 = 5;
  public static final int VALUE_389 = 5;
  public static final int VALUE_390 = 7;
  public static final int VALUE_391 = 3;
  public static final int VALUE_392 = 4;
  /**
   * 39 down to 31 over nine names. The next run, from VALUE_402, covers 50 down to 40, so the two
   * together hold every value from 31 through 50.
   */
  public static final int VALUE_393 = 39;
  public static final int VALUE_394 = 38;
  public static final int VALUE_395 = 37;
  public static final int VALUE_396 = 36;
  public static final int VALUE_397 = 35;
  public static final int VALUE_398 = 34;
  public static final int VALUE_399 = 33;
  public static final int VALUE_400 = 32;
  public static final int VALUE_401 = 31;
  public static final int VALUE_402 = 50;
  public static final int VALUE_403 = 49;
  public static final int VALUE_404 = 48;
  public static final int VALUE_405 = 47;
  public static final int VALUE_406 = 46;
  public static final int VALUE_407 = 45;
  public static final int VALUE_408 = 44;
  public static final int VALUE_409 = 43;
  public static final int VALUE_410 = 42;
  public static final int VALUE_411 = 41;
  public static final int VALUE_412 = 40;
  /**
   * A lone 0 separating the run ending at 40 from the run starting at 64.
   */
  public static final int VALUE_413 = 0;
  /**
   * Largest value in the class: 64. The run counts 64 down to 57, then resumes at 54 with
   * VALUE_422, so 56 and 55 are skipped. If one of these constants is used as a position into an
   * array below, only arrays of 65 or more entries can hold index 64 without
   * ArrayIndexOutOfBoundsException: ARRAY_18, ARRAY_35, ARRAY_36, ARRAY_38, ARRAY_60 and
   * ARRAY_120.
   */
  public static final int VALUE_414 = 64;
  public static final int VALUE_415 = 63;
  public static final int VALUE_416 = 62;
  public static final int VALUE_417 = 61;
  public static final int VALUE_418 = 60;
  public static final int VALUE_419 = 59;
  public static final int VALUE_420 = 58;
  public static final int VALUE_421 = 57;
  public static final int VALUE_422 = 54;
  public static final int VALUE_423 = 53;
  public static final int VALUE_424 = 52;
  public static final int VALUE_425 = 51;
  /**
   * 6 down to 0. VALUE_433 and VALUE_434 then repeat 2 and 1 without a closing 0.
   */
  public static final int VALUE_426 = 6;
  public static final int VALUE_427 = 5;
  public static final int VALUE_428 = 4;
  public static final int VALUE_429 = 3;
  public static final int VALUE_430 = 2;
  public static final int VALUE_431 = 1;
  public static final int VALUE_432 = 0;
  public static final int VALUE_433 = 2;
  public static final int VALUE_434 = 1;
  /**
   * Each array is a separate int[] built once, when the class is initialized. final fixes only the
   * reference, so an element written through any holder is seen by every reader of the same
   * object. Within every array the entries ascend with no repeats, so the 8-digit values always
   * come before the 10-digit ones and Arrays.binarySearch returns correct positions. An insertion
   * must keep that order, and it shifts every later index comment by one. This array has 29
   * entries, indices 0 to 28.
   */
  public static final int[] ARRAY_1 = {
    /* index 0 */
    2130968654,
    /* index 1 */
    2130968661,
    /* index 2 */
    2130968662,
    /* index 3 */
    2130968857,
    /* index 4 */
    2130968858,
    /* index 5 */
    2130968859,
    /* index 6 */
    2130968860,
    /* index 7 */
    2130968861,
    /* index 8 */
    2130968862,
    /* index 9 */
    2130968949,
    /* index 10 */
    2130968981,
    /* index 11 */
    2130968982,
    /* index 12 */
    2130969016,
    /* index 13 */
    2130969123,
    /* index 14 */
    2130969130,
    /* index 15 */
    2130969138,
    /* index 16 */
    2130969139,
    /* index 17 */
    2130969142,
    /* index 18 */
    2130969162,
    /* index 19 */
    2130969182,
    /* index 20 */
    2130969307,
    /* index 21 */
    2130969401,
    /* index 22 */
    2130969469,
    /* index 23 */
    2130969489,
    /* index 24 */
    2130969490,
    /* index 25 */
    2130969627,
    /* index 26 */
    2130969631,
    /* index 27 */
    2130969751,
    /* index 28 */
    2130969763,
  };
  /**
   * One entry. The same value opens ARRAY_40 and ARRAY_62.
   */
  public static final int[] ARRAY_2 = {
    /* index 0 */
    16842931,
  };
  /**
   * One entry. The same value opens ARRAY_25.
   */
  public static final int[] ARRAY_3 = {
    /* index 0 */
    16843071,
  };
  /**
   * Length 0: reading any index throws ArrayIndexOutOfBoundsException, and a loop over it runs
   * zero times.
   */
  public static final int[] ARRAY_4 = {
  };
  /**
   * Five of these six entries also occur in ARRAY_1, at other positions. 2130968818 at index 2
   * does not.
   */
  public static final int[] ARRAY_5 = {
    /* index 0 */
    2130968654,
    /* index 1 */
    2130968661,
    /* index 2 */
    2130968818,
    /* index 3 */
    2130969123,
    /* index 4 */
    2130969631,
    /* index 5 */
    2130969763,
  };
  public static final int[] ARRAY_6 = {
    /* index 0 */
    2130969043,
    /* index 1 */
    2130969168,
  };
  public static final int[] ARRAY_7 = {
    /* index 0 */
    16842994,
    /* index 1 */
    2130968722,
    /* index 2 */
    2130968723,
    /* index 3 */
    2130969296,
    /* index 4 */
    2130969297,
    /* index 5 */
    2130969396,
    /* index 6 */
    2130969569,
    /* index 7 */
    2130969581,
  };
  /**
   * Holds the same six entries as ARRAY_111 but is a separate object, so == between the two is
   * false while Arrays.equals is true.
   */
  public static final int[] ARRAY_8 = {
    /* index 0 */
    16843036,
    /* index 1 */
    16843156,
    /* index 2 */
    16843157,
    /* index 3 */
    16843158,
    /* index 4 */
    16843532,
    /* index 5 */
    16843533,
  };
  /**
   * Its second entry is the only entry of ARRAY_112 and the first entry of ARRAY_10.
   */
  public static final int[] ARRAY_9 = {
    /* index 0 */
    16842960,
    /* index 1 */
    16843161,
  };
  public static final int[] ARRAY_10 = {
    /* index 0 */
    16843161,
    /* index 1 */
    16843849,
    /* index 2 */
    16843850,
    /* index 3 */
    16843851,
  };
  public static final int[] ARRAY_11 = {
    /* index 0 */
    16842964,
    /* index 1 */
    16843919,
    /* index 2 */
    16844096,
    /* index 3 */
    2130969016,
    /* index 4 */
    2130969044,
    /* index 5 */
    2130969286,
    /* index 6 */
    2130969287,
    /* index 7 */
    2130969620,
  };
  public static final int[] ARRAY_12 = {
    /* index 0 */
    2130969614,
    /* index 1 */
    2130969615,
    /* index 2 */
    2130969617,
    /* index 3 */
    2130969618,
  };
  public static final int[] ARRAY_13 = {
    /* index 0 */
    2130969279,
    /* index 1 */
    2130969280,
  };
  public static final int[] ARRAY_14 = {
    /* index 0 */
    16843033,
    /* index 1 */
    2130969604,
    /* index 2 */
    2130969749,
    /* index 3 */
    2130969750,
  };
  public static final int[] ARRAY_15 = {
    /* index 0 */
    16843074,
    /* index 1 */
    2130969744,
    /* index 2 */
    2130969745,
    /* index 3 */
    2130969746,
  };
  public static final int[] ARRAY_16 = {
    /* index 0 */
    16842804,
    /* index 1 */
    16843117,
    /* index 2 */
    16843118,
    /* index 3 */
    16843119,
    /* index 4 */
    16843120,
    /* index 5 */
    16843666,
    /* index 6 */
    16843667,
  };
  /**
   * Indices 16, 17, 20 and 21 hold the same four values as indices 12 to 15 of ARRAY_118. Here two
   * other entries sit between the pairs, so positions differ between the two arrays.
   */
  public static final int[] ARRAY_17 = {
    /* index 0 */
    16842804,
    /* index 1 */
    2130968647,
    /* index 2 */
    2130968648,
    /* index 3 */
    2130968649,
    /* index 4 */
    2130968650,
    /* index 5 */
    2130968651,
    /* index 6 */
    2130968997,
    /* index 7 */
    2130968998,
    /* index 8 */
    2130968999,
    /* index 9 */
    2130969000,
    /* index 10 */
    2130969002,
    /* index 11 */
    2130969003,
    /* index 12 */
    2130969004,
    /* index 13 */
    2130969005,
    /* index 14 */
    2130969019,
    /* index 15 */
    2130969071,
    /* index 16 */
    2130969094,
    /* index 17 */
    2130969103,
    /* index 18 */
    2130969207,
    /* index 19 */
    2130969289,
    /* index 20 */
    2130969681,
    /* index 21 */
    2130969715,
  };
  /**
   * The largest array: 127 entries, indices 0 to 126.
   */
  public static final int[] ARRAY_18 = {
    /* index 0 */
    16842839,
    /* index 1 */
    16842926,
    /* index 2 */
    2130968579,
    /* index 3 */
    2130968580,
    /* index 4 */
    2130968581,
    /* index 5 */
    2130968582,
    /* index 6 */
    2130968583,
    /* index 7 */
    2130968584,
    /* index 8 */
    2130968585,
    /* index 9 */
    2130968586,
    /* index 10 */
    2130968587,
    /* index 11 */
    2130968588,
    /* index 12 */
    2130968589,
    /* index 13 */
    2130968590,
    /* index 14 */
    2130968591,
    /* index 15 */
    2130968593,
    /* index 16 */
    2130968594,
    /* index 17 */
    2130968595,
    /* index 18 */
    2130968596,
    /* index 19 */
    2130968597,
    /* index 20 */
    2130968598,
    /* index 21 */
    2130968599,
    /* index 22 */
    2130968600,
    /* index 23 */
    2130968601,
    /* index 24 */
    2130968602,
    /* index 25 */
    2130968603,
    /* index 26 */
    2130968604,
    /* index 27 */
    2130968605,
    /* index 28 */
    2130968606,
    /* index 29 */
    2130968607,
    /* index 30 */
    2130968608,
    /* index 31 */
    2130968609,
    /* index 32 */
    2130968610,
    /* index 33 */
    2130968611,
    /* index 34 */
    2130968616,
    /* index 35 */
    2130968622,
    /* index 36 */
    2130968623,
    /* index 37 */
    2130968624,
    /* index 38 */
    2130968625,
    /* index 39 */
    2130968646,
    /* index 40 */
    2130968697,
    /* index 41 */
    2130968715,
    /* index 42 */
    2130968716,
    /* index 43 */
    2130968717,
    /* index 44 */
    2130968718,
    /* index 45 */
    2130968719,
    /* index 46 */
    2130968724,
    /* index 47 */
    2130968725,
    /* index 48 */
    2130968765,
    /* index 49 */
    2130968774,
    /* index 50 */
    2130968826,
    /* index 51 */
    2130968827,
    /* index 52 */
    2130968828,
    /* index 53 */
    2130968829,
    /* index 54 */
    2130968830,
    /* index 55 */
    2130968831,
    /* index 56 */
    2130968832,
    /* index 57 */
    2130968839,
    /* index 58 */
    2130968840,
    /* index 59 */
    2130968846,
    /* index 60 */
    2130968872,
    /* index 61 */
    2130968971,
    /* index 62 */
    2130968976,
    /* index 63 */
    2130968977,
    /* index 64 */
    2130968984,
    /* index 65 */
    2130968986,
    /* index 66 */
    2130969008,
    /* index 67 */
    2130969009,
    /* index 68 */
    2130969012,
    /* index 69 */
    2130969013,
    /* index 70 */
    2130969015,
    /* index 71 */
    2130969138,
    /* index 72 */
    2130969155,
    /* index 73 */
    2130969292,
    /* index 74 */
    2130969293,
    /* index 75 */
    2130969294,
    /* index 76 */
    2130969295,
    /* index 77 */
    2130969298,
    /* index 78 */
    2130969299,
    /* index 79 */
    2130969300,
    /* index 80 */
    2130969301,
    /* index 81 */
    2130969302,
    /* index 82 */
    2130969303,
    /* index 83 */
    2130969304,
    /* index 84 */
    2130969305,
    /* index 85 */
    2130969306,
    /* index 86 */
    2130969430,
    /* index 87 */
    2130969431,
    /* index 88 */
    2130969432,
    /* index 89 */
    2130969466,
    /* index 90 */
    2130969470,
    /* index 91 */
    2130969497,
    /* index 92 */
    2130969499,
    /* index 93 */
    2130969500,
    /* index 94 */
    2130969501,
    /* index 95 */
    2130969540,
    /* index 96 */
    2130969546,
    /* index 97 */
    2130969549,
    /* index 98 */
    2130969550,
    /* index 99 */
    2130969592,
    /* index 100 */
    2130969593,
    /* index 101 */
    2130969645,
    /* index 102 */
    2130969692,
    /* index 103 */
    2130969694,
    /* index 104 */
    2130969695,
    /* index 105 */
    2130969696,
    /* index 106 */
    2130969698,
    /* index 107 */
    2130969699,
    /* index 108 */
    2130969700,
    /* index 109 */
    2130969701,
    /* index 110 */
    2130969709,
    /* index 111 */
    2130969710,
    /* index 112 */
    2130969765,
    /* index 113 */
    2130969766,
    /* index 114 */
    2130969768,
    /* index 115 */
    2130969769,
    /* index 116 */
    2130969809,
    /* index 117 */
    2130969824,
    /* index 118 */
    2130969825,
    /* index 119 */
    2130969826,
    /* index 120 */
    2130969827,
    /* index 121 */
    2130969828,
    /* index 122 */
    2130969829,
    /* index 123 */
    2130969830,
    /* index 124 */
    2130969831,
    /* index 125 */
    2130969832,
    /* index 126 */
    2130969833,
  };
  public static final int[] ARRAY_19 = {
    /* index 0 */
    2130968655,
    /* index 1 */
    2130968665,
    /* index 2 */
    2130968667,
    /* index 3 */
    2130969140,
    /* index 4 */
    2130969340,
    /* index 5 */
    2130969409,
    /* index 6 */
    2130969808,
  };
  public static final int[] ARRAY_20 = {
    /* index 0 */
    16843065,
    /* index 1 */
    2130969128,
    /* index 2 */
    2130969163,
    /* index 3 */
    2130969355,
    /* index 4 */
    2130969561,
    /* index 5 */
    2130969563,
    /* index 6 */
    2130969777,
    /* index 7 */
    2130969780,
    /* index 8 */
    2130969785,
  };
  /**
   * Indices 8 to 10 are the first three entries of ARRAY_54, and index 0 matches index 2 of
   * ARRAY_23.
   */
  public static final int[] ARRAY_21 = {
    /* index 0 */
    2130968663,
    /* index 1 */
    2130969016,
    /* index 2 */
    2130969056,
    /* index 3 */
    2130969057,
    /* index 4 */
    2130969058,
    /* index 5 */
    2130969059,
    /* index 6 */
    2130969060,
    /* index 7 */
    2130969131,
    /* index 8 */
    2130969423,
    /* index 9 */
    2130969425,
    /* index 10 */
    2130969426,
  };
  public static final int[] ARRAY_22 = {
    /* index 0 */
    2130969177,
  };
  /**
   * Indices 12 to 15 repeat ARRAY_54 exactly, and indices 16 and 17 repeat ARRAY_75.
   */
  public static final int[] ARRAY_23 = {
    /* index 0 */
    16843039,
    /* index 1 */
    16843840,
    /* index 2 */
    2130968663,
    /* index 3 */
    2130968684,
    /* index 4 */
    2130968685,
    /* index 5 */
    2130968686,
    /* index 6 */
    2130968687,
    /* index 7 */
    2130968688,
    /* index 8 */
    2130968690,
    /* index 9 */
    2130968691,
    /* index 10 */
    2130968692,
    /* index 11 */
    2130969111,
    /* index 12 */
    2130969423,
    /* index 13 */
    2130969425,
    /* index 14 */
    2130969426,
    /* index 15 */
    2130969429,
    /* index 16 */
    2130969554,
    /* index 17 */
    2130969557,
  };
  public static final int[] ARRAY_24 = {
    /* index 0 */
    2130968629,
  };
  /**
   * Indices 8 to 12 hold five of the seven consecutive values at indices 0 to 6 of ARRAY_105.
   * 2130968865 and 2130968868 are absent here, so the positions do not line up.
   */
  public static final int[] ARRAY_25 = {
    /* index 0 */
    16843071,
    /* index 1 */
    16843072,
    /* index 2 */
    2130968728,
    /* index 3 */
    2130968729,
    /* index 4 */
    2130968730,
    /* index 5 */
    2130968732,
    /* index 6 */
    2130968733,
    /* index 7 */
    2130968734,
    /* index 8 */
    2130968863,
    /* index 9 */
    2130968864,
    /* index 10 */
    2130968866,
    /* index 11 */
    2130968867,
    /* index 12 */
    2130968869,
  };
  /**
   * 42 entries. Indices 37 and 38 hold the pair that makes up ARRAY_75.
   */
  public static final int[] ARRAY_26 = {
    /* index 0 */
    16842804,
    /* index 1 */
    16842901,
    /* index 2 */
    16842904,
    /* index 3 */
    16842923,
    /* index 4 */
    16843039,
    /* index 5 */
    16843087,
    /* index 6 */
    16843237,
    /* index 7 */
    2130968768,
    /* index 8 */
    2130968769,
    /* index 9 */
    2130968772,
    /* index 10 */
    2130968773,
    /* index 11 */
    2130968775,
    /* index 12 */
    2130968776,
    /* index 13 */
    2130968777,
    /* index 14 */
    2130968779,
    /* index 15 */
    2130968780,
    /* index 16 */
    2130968781,
    /* index 17 */
    2130968782,
    /* index 18 */
    2130968783,
    /* index 19 */
    2130968784,
    /* index 20 */
    2130968785,
    /* index 21 */
    2130968790,
    /* index 22 */
    2130968791,
    /* index 23 */
    2130968792,
    /* index 24 */
    2130968794,
    /* index 25 */
    2130968811,
    /* index 26 */
    2130968812,
    /* index 27 */
    2130968813,
    /* index 28 */
    2130968814,
    /* index 29 */
    2130968815,
    /* index 30 */
    2130968816,
    /* index 31 */
    2130968817,
    /* index 32 */
    2130969031,
    /* index 33 */
    2130969129,
    /* index 34 */
    2130969144,
    /* index 35 */
    2130969149,
    /* index 36 */
    2130969524,
    /* index 37 */
    2130969554,
    /* index 38 */
    2130969557,
    /* index 39 */
    2130969565,
    /* index 40 */
    2130969711,
    /* index 41 */
    2130969720,
  };
  public static final int[] ARRAY_27 = {
    /* index 0 */
    2130968767,
    /* index 1 */
    2130968786,
    /* index 2 */
    2130968787,
    /* index 3 */
    2130968788,
    /* index 4 */
    2130969551,
    /* index 5 */
    2130969582,
    /* index 6 */
    2130969584,
  };
  public static final int[] ARRAY_28 = {
    /* index 0 */
    2130969164,
    /* index 1 */
    2130969166,
    /* index 2 */
    2130969167,
  };
  public static final int[] ARRAY_29 = {
    /* index 0 */
    2130968807,
    /* index 1 */
    2130968810,
  };
  public static final int[] ARRAY_30 = {
    /* index 0 */
    2130968808,
    /* index 1 */
    2130969332,
    /* index 2 */
    2130969552,
  };
  public static final int[] ARRAY_31 = {
    /* index 0 */
    2130968822,
    /* index 1 */
    2130968823,
    /* index 2 */
    2130968870,
    /* index 3 */
    2130969046,
    /* index 4 */
    2130969047,
    /* index 5 */
    2130969048,
    /* index 6 */
    2130969049,
    /* index 7 */
    2130969050,
    /* index 8 */
    2130969051,
    /* index 9 */
    2130969052,
    /* index 10 */
    2130969055,
    /* index 11 */
    2130969105,
    /* index 12 */
    2130969343,
    /* index 13 */
    2130969530,
    /* index 14 */
    2130969532,
    /* index 15 */
    2130969621,
    /* index 16 */
    2130969751,
    /* index 17 */
    2130969753,
    /* index 18 */
    2130969754,
    /* index 19 */
    2130969764,
  };
  public static final int[] ARRAY_32 = {
    /* index 0 */
    2130969216,
    /* index 1 */
    2130969217,
  };
  public static final int[] ARRAY_33 = {
    /* index 0 */
    16843173,
    /* index 1 */
    16843551,
    /* index 2 */
    16844359,
    /* index 3 */
    2130968630,
    /* index 4 */
    2130969203,
  };
  public static final int[] ARRAY_34 = {
    /* index 0 */
    16843015,
    /* index 1 */
    2130968720,
    /* index 2 */
    2130968726,
    /* index 3 */
    2130968727,
  };
  /**
   * 124 entries. Indices 36 to 53 cover 2130969074 to 2130969092 except 2130969087. Indices 55 to
   * 109 cover 2130969218 to 2130969273 except 2130969264: that is 56 values less one, giving 55
   * slots. ARRAY_36, ARRAY_38 and ARRAY_60 carry nearly the same runs, but each has its own gaps,
   * so an index into one cannot be reused for another.
   */
  public static final int[] ARRAY_35 = {
    /* index 0 */
    16842948,
    /* index 1 */
    16842960,
    /* index 2 */
    16842972,
    /* index 3 */
    16842996,
    /* index 4 */
    16842997,
    /* index 5 */
    16842999,
    /* index 6 */
    16843000,
    /* index 7 */
    16843001,
    /* index 8 */
    16843002,
    /* index 9 */
    16843039,
    /* index 10 */
    16843040,
    /* index 11 */
    16843071,
    /* index 12 */
    16843072,
    /* index 13 */
    16843551,
    /* index 14 */
    16843552,
    /* index 15 */
    16843553,
    /* index 16 */
    16843554,
    /* index 17 */
    16843555,
    /* index 18 */
    16843556,
    /* index 19 */
    16843557,
    /* index 20 */
    16843558,
    /* index 21 */
    16843559,
    /* index 22 */
    16843560,
    /* index 23 */
    16843701,
    /* index 24 */
    16843702,
    /* index 25 */
    16843770,
    /* index 26 */
    16843840,
    /* index 27 */
    2130968634,
    /* index 28 */
    2130968635,
    /* index 29 */
    2130968679,
    /* index 30 */
    2130968680,
    /* index 31 */
    2130968681,
    /* index 32 */
    2130968746,
    /* index 33 */
    2130968852,
    /* index 34 */
    2130968853,
    /* index 35 */
    2130968996,
    /* index 36 */
    2130969074,
    /* index 37 */
    2130969075,
    /* index 38 */
    2130969076,
    /* index 39 */
    2130969077,
    /* index 40 */
    2130969078,
    /* index 41 */
    2130969079,
    /* index 42 */
    2130969080,
    /* index 43 */
    2130969081,
    /* index 44 */
    2130969082,
    /* index 45 */
    2130969083,
    /* index 46 */
    2130969084,
    /* index 47 */
    2130969085,
    /* index 48 */
    2130969086,
    /* index 49 */
    2130969088,
    /* index 50 */
    2130969089,
    /* index 51 */
    2130969090,
    /* index 52 */
    2130969091,
    /* index 53 */
    2130969092,
    /* index 54 */
    2130969114,
    /* index 55 */
    2130969218,
    /* index 56 */
    2130969219,
    /* index 57 */
    2130969220,
    /* index 58 */
    2130969221,
    /* index 59 */
    2130969222,
    /* index 60 */
    2130969223,
    /* index 61 */
    2130969224,
    /* index 62 */
    2130969225,
    /* index 63 */
    2130969226,
    /* index 64 */
    2130969227,
    /* index 65 */
    2130969228,
    /* index 66 */
    2130969229,
    /* index 67 */
    2130969230,
    /* index 68 */
    2130969231,
    /* index 69 */
    2130969232,
    /* index 70 */
    2130969233,
    /* index 71 */
    2130969234,
    /* index 72 */
    2130969235,
    /* index 73 */
    2130969236,
    /* index 74 */
    2130969237,
    /* index 75 */
    2130969238,
    /* index 76 */
    2130969239,
    /* index 77 */
    2130969240,
    /* index 78 */
    2130969241,
    /* index 79 */
    2130969242,
    /* index 80 */
    2130969243,
    /* index 81 */
    2130969244,
    /* index 82 */
    2130969245,
    /* index 83 */
    2130969246,
    /* index 84 */
    2130969247,
    /* index 85 */
    2130969248,
    /* index 86 */
    2130969249,
    /* index 87 */
    2130969250,
    /* index 88 */
    2130969251,
    /* index 89 */
    2130969252,
    /* index 90 */
    2130969253,
    /* index 91 */
    2130969254,
    /* index 92 */
    2130969255,
    /* index 93 */
    2130969256,
    /* index 94 */
    2130969257,
    /* index 95 */
    2130969258,
    /* index 96 */
    2130969259,
    /* index 97 */
    2130969260,
    /* index 98 */
    2130969261,
    /* index 99 */
    2130969262,
    /* index 100 */
    2130969263,
    /* index 101 */
    2130969265,
    /* index 102 */
    2130969266,
    /* index 103 */
    2130969267,
    /* index 104 */
    2130969268,
    /* index 105 */
    2130969269,
    /* index 106 */
    2130969270,
    /* index 107 */
    2130969271,
    /* index 108 */
    2130969272,
    /* index 109 */
    2130969273,
    /* index 110 */
    2130969277,
    /* index 111 */
    2130969281,
    /* index 112 */
    2130969390,
    /* index 113 */
    2130969391,
    /* index 114 */
    2130969438,
    /* index 115 */
    2130969446,
    /* index 116 */
    2130969459,
    /* index 117 */
    2130969491,
    /* index 118 */
    2130969492,
    /* index 119 */
    2130969493,
    /* index 120 */
    2130969788,
    /* index 121 */
    2130969790,
    /* index 122 */
    2130969792,
    /* index 123 */
    2130969814,
  };
  /**
   * 115 entries. The same two runs as ARRAY_35 sit here at indices 37 to 54 and 57 to 111. Between
   * them, index 56 holds 2130969210, and index 113 holds 2130969278. ARRAY_35, ARRAY_38 and
   * ARRAY_60 lack both of these values.
   */
  public static final int[] ARRAY_36 = {
    /* index 0 */
    16842948,
    /* index 1 */
    16842965,
    /* index 2 */
    16842966,
    /* index 3 */
    16842967,
    /* index 4 */
    16842968,
    /* index 5 */
    16842969,
    /* index 6 */
    16842972,
    /* index 7 */
    16842996,
    /* index 8 */
    16842997,
    /* index 9 */
    16842998,
    /* index 10 */
    16842999,
    /* index 11 */
    16843000,
    /* index 12 */
    16843001,
    /* index 13 */
    16843002,
    /* index 14 */
    16843039,
    /* index 15 */
    16843040,
    /* index 16 */
    16843071,
    /* index 17 */
    16843072,
    /* index 18 */
    16843699,
    /* index 19 */
    16843700,
    /* index 20 */
    16843701,
    /* index 21 */
    16843702,
    /* index 22 */
    16843840,
    /* index 23 */
    16844091,
    /* index 24 */
    16844092,
    /* index 25 */
    2130968679,
    /* index 26 */
    2130968680,
    /* index 27 */
    2130968681,
    /* index 28 */
    2130968746,
    /* index 29 */
    2130968797,
    /* index 30 */
    2130968798,
    /* index 31 */
    2130968799,
    /* index 32 */
    2130968800,
    /* index 33 */
    2130968801,
    /* index 34 */
    2130968849,
    /* index 35 */
    2130968852,
    /* index 36 */
    2130968853,
    /* index 37 */
    2130969074,
    /* index 38 */
    2130969075,
    /* index 39 */
    2130969076,
    /* index 40 */
    2130969077,
    /* index 41 */
    2130969078,
    /* index 42 */
    2130969079,
    /* index 43 */
    2130969080,
    /* index 44 */
    2130969081,
    /* index 45 */
    2130969082,
    /* index 46 */
    2130969083,
    /* index 47 */
    2130969084,
    /* index 48 */
    2130969085,
    /* index 49 */
    2130969086,
    /* index 50 */
    2130969088,
    /* index 51 */
    2130969089,
    /* index 52 */
    2130969090,
    /* index 53 */
    2130969091,
    /* index 54 */
    2130969092,
    /* index 55 */
    2130969114,
    /* index 56 */
    2130969210,
    /* index 57 */
    2130969218,
    /* index 58 */
    2130969219,
    /* index 59 */
    2130969220,
    /* index 60 */
    2130969221,
    /* index 61 */
    2130969222,
    /* index 62 */
    2130969223,
    /* index 63 */
    2130969224,
    /* index 64 */
    2130969225,
    /* index 65 */
    2130969226,
    /* index 66 */
    2130969227,
    /* index 67 */
    2130969228,
    /* index 68 */
    2130969229,
    /* index 69 */
    2130969230,
    /* index 70 */
    2130969231,
    /* index 71 */
    2130969232,
    /* index 72 */
    2130969233,
    /* index 73 */
    2130969234,
    /* index 74 */
    2130969235,
    /* index 75 */
    2130969236,
    /* index 76 */
    2130969237,
    /* index 77 */
    2130969238,
    /* index 78 */
    2130969239,
    /* index 79 */
    2130969240,
    /* index 80 */
    2130969241,
    /* index 81 */
    2130969242,
    /* index 82 */
    2130969243,
    /* index 83 */
    2130969244,
    /* index 84 */
    2130969245,
    /* index 85 */
    2130969246,
    /* index 86 */
    2130969247,
    /* index 87 */
    2130969248,
    /* index 88 */
    2130969249,
    /* index 89 */
    2130969250,
    /* index 90 */
    2130969251,
    /* index 91 */
    2130969252,
    /* index 92 */
    2130969253,
    /* index 93 */
    2130969254,
    /* index 94 */
    2130969255,
    /* index 95 */
    2130969256,
    /* index 96 */
    2130969257,
    /* index 97 */
    2130969258,
    /* index 98 */
    2130969259,
    /* index 99 */
    2130969260,
    /* index 100 */
    2130969261,
    /* index 101 */
    2130969262,
    /* index 102 */
    2130969263,
    /* index 103 */
    2130969265,
    /* index 104 */
    2130969266,
    /* index 105 */
    2130969267,
    /* index 106 */
    2130969268,
    /* index 107 */
    2130969269,
    /* index 108 */
    2130969270,
    /* index 109 */
    2130969271,
    /* index 110 */
    2130969272,
    /* index 111 */
    2130969273,
    /* index 112 */
    2130969277,
    /* index 113 */
    2130969278,
    /* index 114 */
    2130969281,
  };
  public static final int[] ARRAY_37 = {
    /* index 0 */
    2130968855,
    /* index 1 */
    2130969451,
  };
  /**
   * 122 entries. The long run here lacks 2130969236 and 2130969259 as well as 2130969264:
   * 2130969235 at index 76 is followed directly by 2130969237, and 2130969258 at index 98 by
   * 2130969260. It also has 16843189 and 16843190 at indices 13 and 14, so positions cannot be
   * carried over from ARRAY_35.
   */
  public static final int[] ARRAY_38 = {
    /* index 0 */
    16842948,
    /* index 1 */
    16842960,
    /* index 2 */
    16842972,
    /* index 3 */
    16842996,
    /* index 4 */
    16842997,
    /* index 5 */
    16842999,
    /* index 6 */
    16843000,
    /* index 7 */
    16843001,
    /* index 8 */
    16843002,
    /* index 9 */
    16843039,
    /* index 10 */
    16843040,
    /* index 11 */
    16843071,
    /* index 12 */
    16843072,
    /* index 13 */
    16843189,
    /* index 14 */
    16843190,
    /* index 15 */
    16843551,
    /* index 16 */
    16843552,
    /* index 17 */
    16843553,
    /* index 18 */
    16843554,
    /* index 19 */
    16843555,
    /* index 20 */
    16843556,
    /* index 21 */
    16843557,
    /* index 22 */
    16843558,
    /* index 23 */
    16843559,
    /* index 24 */
    16843560,
    /* index 25 */
    16843701,
    /* index 26 */
    16843702,
    /* index 27 */
    16843770,
    /* index 28 */
    16843840,
    /* index 29 */
    2130968634,
    /* index 30 */
    2130968635,
    /* index 31 */
    2130968679,
    /* index 32 */
    2130968680,
    /* index 33 */
    2130968681,
    /* index 34 */
    2130968746,
    /* index 35 */
    2130968848,
    /* index 36 */
    2130968852,
    /* index 37 */
    2130968853,
    /* index 38 */
    2130968969,
    /* index 39 */
    2130968996,
    /* index 40 */
    2130969074,
    /* index 41 */
    2130969075,
    /* index 42 */
    2130969076,
    /* index 43 */
    2130969077,
    /* index 44 */
    2130969078,
    /* index 45 */
    2130969079,
    /* index 46 */
    2130969080,
    /* index 47 */
    2130969081,
    /* index 48 */
    2130969082,
    /* index 49 */
    2130969083,
    /* index 50 */
    2130969084,
    /* index 51 */
    2130969085,
    /* index 52 */
    2130969086,
    /* index 53 */
    2130969088,
    /* index 54 */
    2130969089,
    /* index 55 */
    2130969090,
    /* index 56 */
    2130969091,
    /* index 57 */
    2130969092,
    /* index 58 */
    2130969114,
    /* index 59 */
    2130969218,
    /* index 60 */
    2130969219,
    /* index 61 */
    2130969220,
    /* index 62 */
    2130969221,
    /* index 63 */
    2130969222,
    /* index 64 */
    2130969223,
    /* index 65 */
    2130969224,
    /* index 66 */
    2130969225,
    /* index 67 */
    2130969226,
    /* index 68 */
    2130969227,
    /* index 69 */
    2130969228,
    /* index 70 */
    2130969229,
    /* index 71 */
    2130969230,
    /* index 72 */
    2130969231,
    /* index 73 */
    2130969232,
    /* index 74 */
    2130969233,
    /* index 75 */
    2130969234,
    /* index 76 */
    2130969235,
    /* index 77 */
    2130969237,
    /* index 78 */
    2130969238,
    /* index 79 */
    2130969239,
    /* index 80 */
    2130969240,
    /* index 81 */
    2130969241,
    /* index 82 */
    2130969242,
    /* index 83 */
    2130969243,
    /* index 84 */
    2130969244,
    /* index 85 */
    2130969245,
    /* index 86 */
    2130969246,
    /* index 87 */
    2130969247,
    /* index 88 */
    2130969248,
    /* index 89 */
    2130969249,
    /* index 90 */
    2130969250,
    /* index 91 */
    2130969251,
    /* index 92 */
    2130969252,
    /* index 93 */
    2130969253,
    /* index 94 */
    2130969254,
    /* index 95 */
    2130969255,
    /* index 96 */
    2130969256,
    /* index 97 */
    2130969257,
    /* index 98 */
    2130969258,
    /* index 99 */
    2130969260,
    /* index 100 */
    2130969261,
    /* index 101 */
    2130969262,
    /* index 102 */
    2130969263,
    /* index 103 */
    2130969265,
    /* index 104 */
    2130969266,
    /* index 105 */
    2130969267,
    /* index 106 */
    2130969268,
    /* index 107 */
    2130969269,
    /* index 108 */
    2130969270,
    /* index 109 */
    2130969271,
    /* index 110 */
    2130969272,
    /* index 111 */
    2130969273,
    /* index 112 */
    2130969277,
    /* index 113 */
    2130969281,
    /* index 114 */
    2130969390,
    /* index 115 */
    2130969391,
    /* index 116 */
    2130969438,
    /* index 117 */
    2130969446,
    /* index 118 */
    2130969459,
    /* index 119 */
    2130969493,
    /* index 120 */
    2130969790,
    /* index 121 */
    2130969792,
  };
  public static final int[] ARRAY_39 = {
    /* index 0 */
    2130969202,
    /* index 1 */
    2130969619,
  };
  /**
   * Index 4 holds 2130969264, the value skipped by the long runs in ARRAY_35, ARRAY_36, ARRAY_38
   * and ARRAY_60.
   */
  public static final int[] ARRAY_40 = {
    /* index 0 */
    16842931,
    /* index 1 */
    2130969213,
    /* index 2 */
    2130969214,
    /* index 3 */
    2130969215,
    /* index 4 */
    2130969264,
    /* index 5 */
    2130969274,
    /* index 6 */
    2130969276,
  };
  public static final int[] ARRAY_41 = {
    /* index 0 */
    2130968644,
    /* index 1 */
    2130968943,
    /* index 2 */
    2130968944,
    /* index 3 */
    2130968945,
    /* index 4 */
    2130968946,
    /* index 5 */
    2130968947,
    /* index 6 */
    2130968948,
    /* index 7 */
    2130968950,
    /* index 8 */
    2130968951,
    /* index 9 */
    2130968952,
    /* index 10 */
    2130969351,
  };
  public static final int[] ARRAY_42 = {
    /* index 0 */
    2130968642,
    /* index 1 */
    2130968643,
    /* index 2 */
    2130968668,
    /* index 3 */
    2130968825,
    /* index 4 */
    2130969001,
    /* index 5 */
    2130969110,
    /* index 6 */
    2130969591,
    /* index 7 */
    2130969727,
  };
  public static final int[] ARRAY_43 = {
    /* index 0 */
    2130968821,
    /* index 1 */
    2130969016,
    /* index 2 */
    2130969053,
    /* index 3 */
    2130969129,
    /* index 4 */
    2130969565,
    /* index 5 */
    2130969579,
  };
  /**
   * Its first entry alone forms ARRAY_46.
   */
  public static final int[] ARRAY_44 = {
    /* index 0 */
    2130968682,
    /* index 1 */
    2130968683,
  };
  public static final int[] ARRAY_45 = {
    /* index 0 */
    16842766,
    /* index 1 */
    2130968663,
    /* index 2 */
    2130968664,
    /* index 3 */
    2130968696,
    /* index 4 */
    2130969016,
    /* index 5 */
    2130969031,
    /* index 6 */
    2130969061,
    /* index 7 */
    2130969062,
    /* index 8 */
    2130969129,
    /* index 9 */
    2130969141,
    /* index 10 */
    2130969342,
    /* index 11 */
    2130969487,
    /* index 12 */
    2130969524,
    /* index 13 */
    2130969554,
    /* index 14 */
    2130969557,
    /* index 15 */
    2130969565,
    /* index 16 */
    2130969802,
  };
  /**
   * Equal to the first entry of ARRAY_44, with nothing after it.
   */
  public static final int[] ARRAY_46 = {
    /* index 0 */
    2130968682,
  };
  public static final int[] ARRAY_47 = {
    /* index 0 */
    2130969191,
    /* index 1 */
    2130969290,
  };
  /**
   * Seven consecutive values, 2130969095 to 2130969101, with no gap, so each index is the offset
   * from the first entry.
   */
  public static final int[] ARRAY_48 = {
    /* index 0 */
    2130969095,
    /* index 1 */
    2130969096,
    /* index 2 */
    2130969097,
    /* index 3 */
    2130969098,
    /* index 4 */
    2130969099,
    /* index 5 */
    2130969100,
    /* index 6 */
    2130969101,
  };
  public static final int[] ARRAY_49 = {
    /* index 0 */
    16844082,
    /* index 1 */
    16844083,
    /* index 2 */
    16844095,
    /* index 3 */
    16844143,
    /* index 4 */
    16844144,
    /* index 5 */
    2130969093,
    /* index 6 */
    2130969102,
    /* index 7 */
    2130969103,
    /* index 8 */
    2130969104,
    /* index 9 */
    2130969797,
  };
  public static final int[] ARRAY_50 = {
    /* index 0 */
    16843017,
    /* index 1 */
    16843264,
    /* index 2 */
    2130969106,
  };
  public static final int[] ARRAY_51 = {
    /* index 0 */
    16843165,
    /* index 1 */
    16843166,
    /* index 2 */
    16843169,
    /* index 3 */
    16843170,
    /* index 4 */
    16843171,
    /* index 5 */
    16843172,
    /* index 6 */
    16843265,
    /* index 7 */
    16843275,
    /* index 8 */
    16844048,
    /* index 9 */
    16844049,
    /* index 10 */
    16844050,
    /* index 11 */
    16844051,
  };
  public static final int[] ARRAY_52 = {
    /* index 0 */
    16843173,
    /* index 1 */
    16844052,
  };
  public static final int[] ARRAY_53 = {
    /* index 0 */
    2130968632,
    /* index 1 */
    2130968693,
    /* index 2 */
    2130968713,
    /* index 3 */
    2130968871,
    /* index 4 */
    2130968940,
    /* index 5 */
    2130969157,
    /* index 6 */
    2130969158,
    /* index 7 */
    2130969159,
    /* index 8 */
    2130969160,
    /* index 9 */
    2130969421,
    /* index 10 */
    2130969526,
    /* index 11 */
    2130969527,
    /* index 12 */
    2130969528,
    /* index 13 */
    2130969816,
  };
  /**
   * Holds the same four values as indices 12 to 15 of ARRAY_23. Its first three are also indices 8
   * to 10 of ARRAY_21.
   */
  public static final int[] ARRAY_54 = {
    /* index 0 */
    2130969423,
    /* index 1 */
    2130969425,
    /* index 2 */
    2130969426,
    /* index 3 */
    2130969429,
  };
  /**
   * 19 entries. ARRAY_56 and ARRAY_58 share most of its entries but drop 16843552, 16843553 and
   * 2130969788. Those two arrays then differ from each other only in their last five entries.
   */
  public static final int[] ARRAY_55 = {
    /* index 0 */
    16843551,
    /* index 1 */
    16843552,
    /* index 2 */
    16843553,
    /* index 3 */
    16843554,
    /* index 4 */
    16843555,
    /* index 5 */
    16843556,
    /* index 6 */
    16843557,
    /* index 7 */
    16843558,
    /* index 8 */
    16843559,
    /* index 9 */
    16843560,
    /* index 10 */
    16843770,
    /* index 11 */
    16843840,
    /* index 12 */
    2130968942,
    /* index 13 */
    2130969108,
    /* index 14 */
    2130969390,
    /* index 15 */
    2130969392,
    /* index 16 */
    2130969788,
    /* index 17 */
    2130969790,
    /* index 18 */
    2130969792,
  };
  /**
   * Indices 0 to 15 are identical to ARRAY_58. The tail at indices 16 to 20 is 2130969818 to
   * 2130969822, while ARRAY_58 has 2130969817 to 2130969821. Each shared tail value therefore sits
   * one index earlier here than there. Only 2130969822 here and 2130969817 there are unshared.
   */
  public static final int[] ARRAY_56 = {
    /* index 0 */
    16843551,
    /* index 1 */
    16843554,
    /* index 2 */
    16843555,
    /* index 3 */
    16843556,
    /* index 4 */
    16843557,
    /* index 5 */
    16843558,
    /* index 6 */
    16843559,
    /* index 7 */
    16843560,
    /* index 8 */
    16843770,
    /* index 9 */
    16843840,
    /* index 10 */
    2130968942,
    /* index 11 */
    2130969108,
    /* index 12 */
    2130969390,
    /* index 13 */
    2130969392,
    /* index 14 */
    2130969790,
    /* index 15 */
    2130969792,
    /* index 16 */
    2130969818,
    /* index 17 */
    2130969819,
    /* index 18 */
    2130969820,
    /* index 19 */
    2130969821,
    /* index 20 */
    2130969822,
  };
  public static final int[] ARRAY_57 = {
    /* index 0 */
    2130968942,
    /* index 1 */
    2130968996,
    /* index 2 */
    2130969108,
    /* index 3 */
    2130969200,
    /* index 4 */
    2130969392,
    /* index 5 */
    2130969438,
    /* index 6 */
    2130969440,
    /* index 7 */
    2130969441,
    /* index 8 */
    2130969442,
    /* index 9 */
    2130969443,
    /* index 10 */
    2130969585,
    /* index 11 */
    2130969790,
  };
  /**
   * The tail from index 16 runs 2130969817 to 2130969821, one value below ARRAY_56 at every tail
   * position. Indices 0 to 15 match that array entry for entry.
   */
  public static final int[] ARRAY_58 = {
    /* index 0 */
    16843551,
    /* index 1 */
    16843554,
    /* index 2 */
    16843555,
    /* index 3 */
    16843556,
    /* index 4 */
    16843557,
    /* index 5 */
    16843558,
    /* index 6 */
    16843559,
    /* index 7 */
    16843560,
    /* index 8 */
    16843770,
    /* index 9 */
    16843840,
    /* index 10 */
    2130968942,
    /* index 11 */
    2130969108,
    /* index 12 */
    2130969390,
    /* index 13 */
    2130969392,
    /* index 14 */
    2130969790,
    /* index 15 */
    2130969792,
    /* index 16 */
    2130969817,
    /* index 17 */
    2130969818,
    /* index 18 */
    2130969819,
    /* index 19 */
    2130969820,
    /* index 20 */
    2130969821,
  };
  public static final int[] ARRAY_59 = {
    /* index 0 */
    2130969108,
    /* index 1 */
    2130969392,
    /* index 2 */
    2130969393,
    /* index 3 */
    2130969394,
    /* index 4 */
    2130969411,
    /* index 5 */
    2130969413,
    /* index 6 */
    2130969414,
    /* index 7 */
    2130969794,
    /* index 8 */
    2130969795,
    /* index 9 */
    2130969796,
    /* index 10 */
    2130969811,
    /* index 11 */
    2130969812,
    /* index 12 */
    2130969813,
  };
  /**
   * 76 entries. Its copy of the run from 2130969218 lacks 2130969252: index 49 holds 2130969251
   * and index 50 holds 2130969253. Neither ARRAY_35 nor ARRAY_38 has that gap, so every entry
   * after index 49 sits at a different offset than in those arrays.
   */
  public static final int[] ARRAY_60 = {
    /* index 0 */
    16842948,
    /* index 1 */
    16842996,
    /* index 2 */
    16842997,
    /* index 3 */
    16842999,
    /* index 4 */
    16843000,
    /* index 5 */
    16843001,
    /* index 6 */
    16843002,
    /* index 7 */
    16843701,
    /* index 8 */
    16843702,
    /* index 9 */
    2130968679,
    /* index 10 */
    2130968680,
    /* index 11 */
    2130968681,
    /* index 12 */
    2130968746,
    /* index 13 */
    2130968852,
    /* index 14 */
    2130968853,
    /* index 15 */
    2130969114,
    /* index 16 */
    2130969218,
    /* index 17 */
    2130969219,
    /* index 18 */
    2130969220,
    /* index 19 */
    2130969221,
    /* index 20 */
    2130969222,
    /* index 21 */
    2130969223,
    /* index 22 */
    2130969224,
    /* index 23 */
    2130969225,
    /* index 24 */
    2130969226,
    /* index 25 */
    2130969227,
    /* index 26 */
    2130969228,
    /* index 27 */
    2130969229,
    /* index 28 */
    2130969230,
    /* index 29 */
    2130969231,
    /* index 30 */
    2130969232,
    /* index 31 */
    2130969233,
    /* index 32 */
    2130969234,
    /* index 33 */
    2130969235,
    /* index 34 */
    2130969236,
    /* index 35 */
    2130969237,
    /* index 36 */
    2130969238,
    /* index 37 */
    2130969239,
    /* index 38 */
    2130969240,
    /* index 39 */
    2130969241,
    /* index 40 */
    2130969242,
    /* index 41 */
    2130969243,
    /* index 42 */
    2130969244,
    /* index 43 */
    2130969245,
    /* index 44 */
    2130969246,
    /* index 45 */
    2130969247,
    /* index 46 */
    2130969248,
    /* index 47 */
    2130969249,
    /* index 48 */
    2130969250,
    /* index 49 */
    2130969251,
    /* index 50 */
    2130969253,
    /* index 51 */
    2130969254,
    /* index 52 */
    2130969255,
    /* index 53 */
    2130969256,
    /* index 54 */
    2130969257,
    /* index 55 */
    2130969258,
    /* index 56 */
    2130969259,
    /* index 57 */
    2130969260,
    /* index 58 */
    2130969261,
    /* index 59 */
    2130969262,
    /* index 60 */
    2130969263,
    /* index 61 */
    2130969265,
    /* index 62 */
    2130969266,
    /* index 63 */
    2130969267,
    /* index 64 */
    2130969268,
    /* index 65 */
    2130969269,
    /* index 66 */
    2130969270,
    /* index 67 */
    2130969271,
    /* index 68 */
    2130969272,
    /* index 69 */
    2130969273,
    /* index 70 */
    2130969277,
    /* index 71 */
    2130969281,
    /* index 72 */
    2130969341,
    /* index 73 */
    2130969345,
    /* index 74 */
    2130969354,
    /* index 75 */
    2130969358,
  };
  public static final int[] ARRAY_61 = {
    /* index 0 */
    16842927,
    /* index 1 */
    16842948,
    /* index 2 */
    16843046,
    /* index 3 */
    16843047,
    /* index 4 */
    16843048,
    /* index 5 */
    2130968982,
    /* index 6 */
    2130968985,
    /* index 7 */
    2130969348,
    /* index 8 */
    2130969564,
  };
  public static final int[] ARRAY_62 = {
    /* index 0 */
    16842931,
    /* index 1 */
    16842996,
    /* index 2 */
    16842997,
    /* index 3 */
    16843137,
  };
  public static final int[] ARRAY_63 = {
    /* index 0 */
    2130969161,
    /* index 1 */
    2130969165,
  };
  public static final int[] ARRAY_64 = {
    /* index 0 */
    16843436,
    /* index 1 */
    16843437,
  };
  /**
   * Four consecutive values, 2130968656 to 2130968659, with no gap.
   */
  public static final int[] ARRAY_65 = {
    /* index 0 */
    2130968656,
    /* index 1 */
    2130968657,
    /* index 2 */
    2130968658,
    /* index 3 */
    2130968659,
  };
  /**
   * Five consecutive values, 2130969309 to 2130969313, with no gap.
   */
  public static final int[] ARRAY_66 = {
    /* index 0 */
    2130969309,
    /* index 1 */
    2130969310,
    /* index 2 */
    2130969311,
    /* index 3 */
    2130969312,
    /* index 4 */
    2130969313,
  };
  public static final int[] ARRAY_67 = {
    /* index 0 */
    16843296,
  };
  public static final int[] ARRAY_68 = {
    /* index 0 */
    16842964,
    /* index 1 */
    16843191,
    /* index 2 */
    16843192,
    /* index 3 */
    16843193,
    /* index 4 */
    16843194,
    /* index 5 */
    16843237,
    /* index 6 */
    2130968663,
    /* index 7 */
    2130968664,
    /* index 8 */
    2130968880,
    /* index 9 */
    2130969016,
    /* index 10 */
    2130969142,
    /* index 11 */
    2130969145,
    /* index 12 */
    2130969146,
    /* index 13 */
    2130969147,
    /* index 14 */
    2130969150,
    /* index 15 */
    2130969151,
    /* index 16 */
    2130969524,
    /* index 17 */
    2130969554,
    /* index 18 */
    2130969557,
    /* index 19 */
    2130969623,
    /* index 20 */
    2130969624,
  };
  public static final int[] ARRAY_69 = {
    /* index 0 */
    2130968766,
    /* index 1 */
    2130969551,
    /* index 2 */
    2130969584,
  };
  public static final int[] ARRAY_70 = {
    /* index 0 */
    16843277,
    /* index 1 */
    2130968956,
    /* index 2 */
    2130968957,
    /* index 3 */
    2130968958,
    /* index 4 */
    2130968959,
    /* index 5 */
    2130969407,
    /* index 6 */
    2130969498,
    /* index 7 */
    2130969834,
    /* index 8 */
    2130969835,
    /* index 9 */
    2130969836,
  };
  public static final int[] ARRAY_71 = {
    /* index 0 */
    16843191,
    /* index 1 */
    16843192,
    /* index 2 */
    16843193,
    /* index 3 */
    16843194,
    /* index 4 */
    2130969175,
    /* index 5 */
    2130969184,
    /* index 6 */
    2130969185,
    /* index 7 */
    2130969192,
    /* index 8 */
    2130969193,
    /* index 9 */
    2130969197,
  };
  public static final int[] ARRAY_72 = {
    /* index 0 */
    16843237,
    /* index 1 */
    2130968731,
    /* index 2 */
    2130968768,
    /* index 3 */
    2130968770,
    /* index 4 */
    2130968771,
    /* index 5 */
    2130968772,
    /* index 6 */
    2130969524,
    /* index 7 */
    2130969554,
    /* index 8 */
    2130969557,
    /* index 9 */
    2130969616,
    /* index 10 */
    2130969623,
    /* index 11 */
    2130969624,
  };
  /**
   * Holds the same two entries as ARRAY_74 but is a separate object, so comparing them needs
   * Arrays.equals rather than ==.
   */
  public static final int[] ARRAY_73 = {
    /* index 0 */
    2130968726,
    /* index 1 */
    2130969803,
  };
  /**
   * Equal by value to ARRAY_73. Its index 1 is also the only entry of ARRAY_115.
   */
  public static final int[] ARRAY_74 = {
    /* index 0 */
    2130968726,
    /* index 1 */
    2130969803,
  };
  /**
   * This pair recurs as two adjacent entries in ARRAY_23, ARRAY_26, ARRAY_45, ARRAY_68, ARRAY_72,
   * ARRAY_91, ARRAY_105 and ARRAY_120, at a different index in most of them.
   */
  public static final int[] ARRAY_75 = {
    /* index 0 */
    2130969554,
    /* index 1 */
    2130969557,
  };
  /**
   * Differs from ARRAY_77 only at index 0.
   */
  public static final int[] ARRAY_76 = {
    /* index 0 */
    16843958,
    /* index 1 */
    16844159,
    /* index 2 */
    2130969289,
  };
  /**
   * Differs from ARRAY_76 only at index 0, and shares that first entry with ARRAY_16, ARRAY_17,
   * ARRAY_26, ARRAY_121 and ARRAY_123.
   */
  public static final int[] ARRAY_77 = {
    /* index 0 */
    16842804,
    /* index 1 */
    16844159,
    /* index 2 */
    2130969289,
  };
  public static final int[] ARRAY_78 = {
    /* index 0 */
    2130968809,
    /* index 1 */
    2130969201,
  };
  public static final int[] ARRAY_79 = {
    /* index 0 */
    2130969400,
    /* index 1 */
    2130969628,
    /* index 2 */
    2130969752,
  };
  /**
   * Five of its six entries reappear in ARRAY_81, but at indices 1, 2, 4, 5 and 6 rather than 0 to
   * 4. 16843232 does not appear there.
   */
  public static final int[] ARRAY_80 = {
    /* index 0 */
    16842766,
    /* index 1 */
    16842960,
    /* index 2 */
    16843156,
    /* index 3 */
    16843230,
    /* index 4 */
    16843231,
    /* index 5 */
    16843232,
  };
  public static final int[] ARRAY_81 = {
    /* index 0 */
    16842754,
    /* index 1 */
    16842766,
    /* index 2 */
    16842960,
    /* index 3 */
    16843014,
    /* index 4 */
    16843156,
    /* index 5 */
    16843230,
    /* index 6 */
    16843231,
    /* index 7 */
    16843233,
    /* index 8 */
    16843234,
    /* index 9 */
    16843235,
    /* index 10 */
    16843236,
    /* index 11 */
    16843237,
    /* index 12 */
    16843375,
    /* index 13 */
    2130968592,
    /* index 14 */
    2130968612,
    /* index 15 */
    2130968614,
    /* index 16 */
    2130968631,
    /* index 17 */
    2130968856,
    /* index 18 */
    2130969150,
    /* index 19 */
    2130969151,
    /* index 20 */
    2130969410,
    /* index 21 */
    2130969562,
    /* index 22 */
    2130969771,
  };
  public static final int[] ARRAY_82 = {
    /* index 0 */
    16842926,
    /* index 1 */
    16843052,
    /* index 2 */
    16843053,
    /* index 3 */
    16843054,
    /* index 4 */
    16843055,
    /* index 5 */
    16843056,
    /* index 6 */
    16843057,
    /* index 7 */
    2130969486,
    /* index 8 */
    2130969625,
  };
  /**
   * Six consecutive values, 2130969361 to 2130969366, with no gap.
   */
  public static final int[] ARRAY_83 = {
    /* index 0 */
    2130969361,
    /* index 1 */
    2130969362,
    /* index 2 */
    2130969363,
    /* index 3 */
    2130969364,
    /* index 4 */
    2130969365,
    /* index 5 */
    2130969366,
  };
  public static final int[] ARRAY_84 = {
    /* index 0 */
    2130968634,
    /* index 1 */
    2130968635,
    /* index 2 */
    2130968996,
    /* index 3 */
    2130969389,
    /* index 4 */
    2130969391,
    /* index 5 */
    2130969438,
    /* index 6 */
    2130969491,
    /* index 7 */
    2130969492,
    /* index 8 */
    2130969493,
    /* index 9 */
    2130969790,
  };
  public static final int[] ARRAY_85 = {
    /* index 0 */
    2130969412,
    /* index 1 */
    2130969415,
  };
  public static final int[] ARRAY_86 = {
    /* index 0 */
    2130968639,
    /* index 1 */
    2130968941,
    /* index 2 */
    2130969210,
    /* index 3 */
    2130969367,
    /* index 4 */
    2130969390,
    /* index 5 */
    2130969566,
  };
  public static final int[] ARRAY_87 = {
    /* index 0 */
    2130968960,
    /* index 1 */
    2130969211,
  };
  /**
   * Three consecutive values, 2130969678 to 2130969680.
   */
  public static final int[] ARRAY_88 = {
    /* index 0 */
    2130969678,
    /* index 1 */
    2130969679,
    /* index 2 */
    2130969680,
  };
  public static final int[] ARRAY_89 = {
    /* index 0 */
    2130968663,
    /* index 1 */
    2130969016,
    /* index 2 */
    2130969174,
    /* index 3 */
    2130969179,
    /* index 4 */
    2130969180,
    /* index 5 */
    2130969183,
    /* index 6 */
    2130969195,
    /* index 7 */
    2130969196,
    /* index 8 */
    2130969197,
    /* index 9 */
    2130969206,
    /* index 10 */
    2130969349,
  };
  public static final int[] ARRAY_90 = {
    /* index 0 */
    2130969122,
    /* index 1 */
    2130969350,
  };
  public static final int[] ARRAY_91 = {
    /* index 0 */
    16842964,
    /* index 1 */
    16842973,
    /* index 2 */
    16843039,
    /* index 3 */
    2130969016,
    /* index 4 */
    2130969122,
    /* index 5 */
    2130969174,
    /* index 6 */
    2130969176,
    /* index 7 */
    2130969178,
    /* index 8 */
    2130969179,
    /* index 9 */
    2130969180,
    /* index 10 */
    2130969181,
    /* index 11 */
    2130969184,
    /* index 12 */
    2130969185,
    /* index 13 */
    2130969186,
    /* index 14 */
    2130969187,
    /* index 15 */
    2130969188,
    /* index 16 */
    2130969189,
    /* index 17 */
    2130969190,
    /* index 18 */
    2130969194,
    /* index 19 */
    2130969197,
    /* index 20 */
    2130969349,
    /* index 21 */
    2130969554,
    /* index 22 */
    2130969557,
  };
  public static final int[] ARRAY_92 = {
    /* index 0 */
    2130968806,
    /* index 1 */
    2130969676,
  };
  public static final int[] ARRAY_93 = {
    /* index 0 */
    2130968645,
    /* index 1 */
    2130968993,
    /* index 2 */
    2130968994,
    /* index 3 */
    2130968995,
    /* index 4 */
    2130969288,
    /* index 5 */
    2130969337,
    /* index 6 */
    2130969344,
    /* index 7 */
    2130969395,
    /* index 8 */
    2130969405,
    /* index 9 */
    2130969417,
    /* index 10 */
    2130969525,
    /* index 11 */
    2130969599,
    /* index 12 */
    2130969600,
    /* index 13 */
    2130969601,
    /* index 14 */
    2130969602,
    /* index 15 */
    2130969603,
    /* index 16 */
    2130969772,
    /* index 17 */
    2130969773,
    /* index 18 */
    2130969774,
  };
  public static final int[] ARRAY_94 = {
    /* index 0 */
    16843126,
    /* index 1 */
    16843465,
    /* index 2 */
    2130969420,
  };
  public static final int[] ARRAY_95 = {
    /* index 0 */
    2130969613,
  };
  public static final int[] ARRAY_96 = {
    /* index 0 */
    16842972,
    /* index 1 */
    16843551,
    /* index 2 */
    2130969252,
    /* index 3 */
    2130969390,
    /* index 4 */
    2130969814,
  };
  public static final int[] ARRAY_97 = {
    /* index 0 */
    2130969332,
  };
  public static final int[] ARRAY_98 = {
    /* index 0 */
    2130969356,
    /* index 1 */
    2130969807,
  };
  public static final int[] ARRAY_99 = {
    /* index 0 */
    2130969422,
    /* index 1 */
    2130969428,
  };
  public static final int[] ARRAY_100 = {
    /* index 0 */
    16842948,
    /* index 1 */
    16842987,
    /* index 2 */
    16842993,
    /* index 3 */
    2130969064,
    /* index 4 */
    2130969065,
    /* index 5 */
    2130969066,
    /* index 6 */
    2130969067,
    /* index 7 */
    2130969068,
    /* index 8 */
    2130969212,
    /* index 9 */
    2130969513,
    /* index 10 */
    2130969590,
    /* index 11 */
    2130969605,
  };
  public static final int[] ARRAY_101 = {
    /* index 0 */
    2130969170,
  };
  public static final int[] ARRAY_102 = {
    /* index 0 */
    2130968689,
  };
  public static final int[] ARRAY_103 = {
    /* index 0 */
    16842970,
    /* index 1 */
    16843039,
    /* index 2 */
    16843296,
    /* index 3 */
    16843364,
    /* index 4 */
    2130968811,
    /* index 5 */
    2130968847,
    /* index 6 */
    2130968962,
    /* index 7 */
    2130969112,
    /* index 8 */
    2130969152,
    /* index 9 */
    2130969209,
    /* index 10 */
    2130969494,
    /* index 11 */
    2130969495,
    /* index 12 */
    2130969538,
    /* index 13 */
    2130969539,
    /* index 14 */
    2130969626,
    /* index 15 */
    2130969635,
    /* index 16 */
    2130969815,
  };
  public static final int[] ARRAY_104 = {
    /* index 0 */
    2130968875,
    /* index 1 */
    2130968876,
    /* index 2 */
    2130968877,
    /* index 3 */
    2130968878,
    /* index 4 */
    2130968879,
    /* index 5 */
    2130968881,
    /* index 6 */
    2130968882,
    /* index 7 */
    2130968883,
    /* index 8 */
    2130968884,
    /* index 9 */
    2130968885,
  };
  /**
   * Indices 0 to 6 are seven consecutive values, 2130968863 to 2130968869. ARRAY_25 holds only
   * five of them. Indices 7 and 8 are the pair that forms ARRAY_75.
   */
  public static final int[] ARRAY_105 = {
    /* index 0 */
    2130968863,
    /* index 1 */
    2130968864,
    /* index 2 */
    2130968865,
    /* index 3 */
    2130968866,
    /* index 4 */
    2130968867,
    /* index 5 */
    2130968868,
    /* index 6 */
    2130968869,
    /* index 7 */
    2130969554,
    /* index 8 */
    2130969557,
    /* index 9 */
    2130969623,
    /* index 10 */
    2130969624,
  };
  public static final int[] ARRAY_106 = {
    /* index 0 */
    16842766,
    /* index 1 */
    16842788,
    /* index 2 */
    16843078,
    /* index 3 */
    16843486,
    /* index 4 */
    16843487,
    /* index 5 */
    2130969115,
    /* index 6 */
    2130969116,
    /* index 7 */
    2130969204,
    /* index 8 */
    2130969205,
    /* index 9 */
    2130969728,
    /* index 10 */
    2130969729,
    /* index 11 */
    2130969730,
    /* index 12 */
    2130969731,
    /* index 13 */
    2130969732,
    /* index 14 */
    2130969741,
    /* index 15 */
    2130969742,
    /* index 16 */
    2130969743,
    /* index 17 */
    2130969747,
    /* index 18 */
    2130969777,
    /* index 19 */
    2130969778,
    /* index 20 */
    2130969779,
    /* index 21 */
    2130969782,
  };
  /**
   * Three consecutive values, 2130969587 to 2130969589.
   */
  public static final int[] ARRAY_107 = {
    /* index 0 */
    2130969587,
    /* index 1 */
    2130969588,
    /* index 2 */
    2130969589,
  };
  public static final int[] ARRAY_108 = {
    /* index 0 */
    16843039,
    /* index 1 */
    2130968613,
    /* index 2 */
    2130968636,
    /* index 3 */
    2130968660,
    /* index 4 */
    2130968663,
    /* index 5 */
    2130968664,
    /* index 6 */
    2130969016,
    /* index 7 */
    2130969338,
  };
  public static final int[] ARRAY_109 = {
    /* index 0 */
    16842930,
    /* index 1 */
    16843126,
    /* index 2 */
    16843131,
    /* index 3 */
    16843362,
    /* index 4 */
    2130969469,
  };
  public static final int[] ARRAY_110 = {
    /* index 0 */
    16842960,
    /* index 1 */
    2130968854,
  };
  /**
   * Matches ARRAY_8 entry for entry. The two are distinct objects, so a write to one leaves the
   * other unchanged.
   */
  public static final int[] ARRAY_111 = {
    /* index 0 */
    16843036,
    /* index 1 */
    16843156,
    /* index 2 */
    16843157,
    /* index 3 */
    16843158,
    /* index 4 */
    16843532,
    /* index 5 */
    16843533,
  };
  /**
   * One entry, equal to index 1 of ARRAY_9 and index 0 of ARRAY_10.
   */
  public static final int[] ARRAY_112 = {
    /* index 0 */
    16843161,
  };
  public static final int[] ARRAY_113 = {
    /* index 0 */
    2130968963,
  };
  public static final int[] ARRAY_114 = {
    /* index 0 */
    16843044,
    /* index 1 */
    16843045,
    /* index 2 */
    16843074,
    /* index 3 */
    2130969568,
    /* index 4 */
    2130969598,
    /* index 5 */
    2130969641,
    /* index 6 */
    2130969642,
    /* index 7 */
    2130969646,
    /* index 8 */
    2130969733,
    /* index 9 */
    2130969734,
    /* index 10 */
    2130969735,
    /* index 11 */
    2130969776,
    /* index 12 */
    2130969786,
    /* index 13 */
    2130969787,
  };
  /**
   * One entry, equal to index 1 of both ARRAY_73 and ARRAY_74.
   */
  public static final int[] ARRAY_115 = {
    /* index 0 */
    2130969803,
  };
  public static final int[] ARRAY_116 = {
    /* index 0 */
    16842754,
    /* index 1 */
    16842994,
    /* index 2 */
    16843087,
  };
  /**
   * 26 entries spanning 2130969649 to 2130969675. 2130969672 is absent, so index 23 holds
   * 2130969673 and the positions after it are one lower than a gap-free count would give.
   */
  public static final int[] ARRAY_117 = {
    /* index 0 */
    2130969649,
    /* index 1 */
    2130969650,
    /* index 2 */
    2130969651,
    /* index 3 */
    2130969652,
    /* index 4 */
    2130969653,
    /* index 5 */
    2130969654,
    /* index 6 */
    2130969655,
    /* index 7 */
    2130969656,
    /* index 8 */
    2130969657,
    /* index 9 */
    2130969658,
    /* index 10 */
    2130969659,
    /* index 11 */
    2130969660,
    /* index 12 */
    2130969661,
    /* index 13 */
    2130969662,
    /* index 14 */
    2130969663,
    /* index 15 */
    2130969664,
    /* index 16 */
    2130969665,
    /* index 17 */
    2130969666,
    /* index 18 */
    2130969667,
    /* index 19 */
    2130969668,
    /* index 20 */
    2130969669,
    /* index 21 */
    2130969670,
    /* index 22 */
    2130969671,
    /* index 23 */
    2130969673,
    /* index 24 */
    2130969674,
    /* index 25 */
    2130969675,
  };
  /**
   * Indices 12 to 15 match indices 16, 17, 20 and 21 of ARRAY_17.
   */
  public static final int[] ARRAY_118 = {
    /* index 0 */
    16842901,
    /* index 1 */
    16842902,
    /* index 2 */
    16842903,
    /* index 3 */
    16842904,
    /* index 4 */
    16842906,
    /* index 5 */
    16842907,
    /* index 6 */
    16843105,
    /* index 7 */
    16843106,
    /* index 8 */
    16843107,
    /* index 9 */
    16843108,
    /* index 10 */
    16843692,
    /* index 11 */
    16844165,
    /* index 12 */
    2130969094,
    /* index 13 */
    2130969103,
    /* index 14 */
    2130969681,
    /* index 15 */
    2130969715,
  };
  public static final int[] ARRAY_119 = {
    /* index 0 */
    2130969713,
  };
  /**
   * 65 entries, indices 0 to 64. Indices 55 and 56 hold the pair that forms ARRAY_75.
   */
  public static final int[] ARRAY_120 = {
    /* index 0 */
    16842766,
    /* index 1 */
    16842906,
    /* index 2 */
    16843039,
    /* index 3 */
    16843071,
    /* index 4 */
    16843088,
    /* index 5 */
    2130968702,
    /* index 6 */
    2130968703,
    /* index 7 */
    2130968704,
    /* index 8 */
    2130968705,
    /* index 9 */
    2130968706,
    /* index 10 */
    2130968707,
    /* index 11 */
    2130968708,
    /* index 12 */
    2130968709,
    /* index 13 */
    2130968710,
    /* index 14 */
    2130968711,
    /* index 15 */
    2130968712,
    /* index 16 */
    2130968887,
    /* index 17 */
    2130968888,
    /* index 18 */
    2130968889,
    /* index 19 */
    2130968890,
    /* index 20 */
    2130968891,
    /* index 21 */
    2130968892,
    /* index 22 */
    2130969023,
    /* index 23 */
    2130969024,
    /* index 24 */
    2130969025,
    /* index 25 */
    2130969026,
    /* index 26 */
    2130969027,
    /* index 27 */
    2130969028,
    /* index 28 */
    2130969035,
    /* index 29 */
    2130969036,
    /* index 30 */
    2130969037,
    /* index 31 */
    2130969038,
    /* index 32 */
    2130969039,
    /* index 33 */
    2130969040,
    /* index 34 */
    2130969041,
    /* index 35 */
    2130969045,
    /* index 36 */
    2130969124,
    /* index 37 */
    2130969125,
    /* index 38 */
    2130969126,
    /* index 39 */
    2130969127,
    /* index 40 */
    2130969134,
    /* index 41 */
    2130969135,
    /* index 42 */
    2130969136,
    /* index 43 */
    2130969137,
    /* index 44 */
    2130969433,
    /* index 45 */
    2130969434,
    /* index 46 */
    2130969435,
    /* index 47 */
    2130969436,
    /* index 48 */
    2130969437,
    /* index 49 */
    2130969448,
    /* index 50 */
    2130969449,
    /* index 51 */
    2130969450,
    /* index 52 */
    2130969483,
    /* index 53 */
    2130969484,
    /* index 54 */
    2130969485,
    /* index 55 */
    2130969554,
    /* index 56 */
    2130969557,
    /* index 57 */
    2130969608,
    /* index 58 */
    2130969609,
    /* index 59 */
    2130969610,
    /* index 60 */
    2130969611,
    /* index 61 */
    2130969612,
    /* index 62 */
    2130969632,
    /* index 63 */
    2130969633,
    /* index 64 */
    2130969634,
  };
  public static final int[] ARRAY_121 = {
    /* index 0 */
    16842804,
    /* index 1 */
    2130969029,
    /* index 2 */
    2130969030,
  };
  public static final int[] ARRAY_122 = {
    /* index 0 */
    16842927,
    /* index 1 */
    16843072,
    /* index 2 */
    2130968721,
    /* index 3 */
    2130968819,
    /* index 4 */
    2130968820,
    /* index 5 */
    2130968857,
    /* index 6 */
    2130968858,
    /* index 7 */
    2130968859,
    /* index 8 */
    2130968860,
    /* index 9 */
    2130968861,
    /* index 10 */
    2130968862,
    /* index 11 */
    2130969307,
    /* index 12 */
    2130969308,
    /* index 13 */
    2130969339,
    /* index 14 */
    2130969349,
    /* index 15 */
    2130969398,
    /* index 16 */
    2130969399,
    /* index 17 */
    2130969469,
    /* index 18 */
    2130969627,
    /* index 19 */
    2130969629,
    /* index 20 */
    2130969630,
    /* index 21 */
    2130969751,
    /* index 22 */
    2130969755,
    /* index 23 */
    2130969756,
    /* index 24 */
    2130969757,
    /* index 25 */
    2130969758,
    /* index 26 */
    2130969759,
    /* index 27 */
    2130969760,
    /* index 28 */
    2130969761,
    /* index 29 */
    2130969762,
  };
  public static final int[] ARRAY_123 = {
    /* index 0 */
    16842804,
    /* index 1 */
    16842965,
    /* index 2 */
    16842998,
    /* index 3 */
    16843071,
    /* index 4 */
    16843072,
    /* index 5 */
    16843087,
    /* index 6 */
    2130968663,
  };
  /**
   * Indices 0 to 10 equal indices 1 to 11 of ARRAY_55, one position lower. Index 11 here holds
   * 2130969788, which is index 16 there.
   */
  public static final int[] ARRAY_124 = {
    /* index 0 */
    16843552,
    /* index 1 */
    16843553,
    /* index 2 */
    16843554,
    /* index 3 */
    16843555,
    /* index 4 */
    16843556,
    /* index 5 */
    16843557,
    /* index 6 */
    16843558,
    /* index 7 */
    16843559,
    /* index 8 */
    16843560,
    /* index 9 */
    16843770,
    /* index 10 */
    16843840,
    /* index 11 */
    2130969788,
  };
  public static final int[] ARRAY_125 = {
    /* index 0 */
    16842960,
    /* index 1 */
    2130968652,
    /* index 2 */
    2130968850,
    /* index 3 */
    2130968851,
    /* index 4 */
    2130969011,
    /* index 5 */
    2130969211,
    /* index 6 */
    2130969387,
    /* index 7 */
    2130969438,
    /* index 8 */
    2130969606,
    /* index 9 */
    2130969789,
    /* index 10 */
    2130969791,
  };
  public static final int[] ARRAY_126 = {
    /* index 0 */
    2130968854,
    /* index 1 */
    2130969507,
    /* index 2 */
    2130969508,
    /* index 3 */
    2130969509,
    /* index 4 */
    2130969510,
  };
  public static final int[] ARRAY_127 = {
    /* index 0 */
    16842752,
    /* index 1 */
    16842970,
    /* index 2 */
    2130969424,
    /* index 3 */
    2130969427,
    /* index 4 */
    2130969725,
  };
  /**
   * Its three values are indices 0, 6 and 7 of ARRAY_68.
   */
  public static final int[] ARRAY_128 = {
    /* index 0 */
    16842964,
    /* index 1 */
    2130968663,
    /* index 2 */
    2130968664,
  };
  public static final int[] ARRAY_129 = {
    /* index 0 */
    16842948,
  };
  public static final int[] ARRAY_130 = {
    /* index 0 */
    16842960,
    /* index 1 */
    16842994,
    /* index 2 */
    16842995,
  };
}
