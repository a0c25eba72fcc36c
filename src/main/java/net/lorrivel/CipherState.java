/*
 * Holds the working words of a bitsliced circuit as public int fields with no methods. Because of
 * that, the stages given this object pass values to each other only by writing a field that a
 * later stage reads. Each int is 32 bits wide, so every field carries one bit for each of 32 lanes
 * processed side by side. The order in which stages run therefore decides which values each one
 * sees.
 */
package net.lorrivel;

/**
 * The words that the bitsliced stages share: each stage reads and writes these fields in place,
 * one bit lane a bit position.
 */
public class CipherState {
   /**
    * Every field is a plain instance int. A new CipherState starts with all words 0, while a
    * reused one keeps the values left by its last run.
    */
   public int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
   public int Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
   public int aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
   public int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak;
   public int al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b;
   public int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
   public int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf;
   public int bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv;
   public int bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd;
   public int ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct;
   public int cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m;
   /**
    * Stages reach these words directly by name, so renaming or removing any field breaks each
    * stage that refers to it.
    */
   public int n, o, p, q, r, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11;
   public int r12, r13, r14, r15, r16, r17, r18, r19, r20, r21, r22, r23, r24, r25, r26, r27;
   public int r28, r29, r30, r31, r32, r33, r34, r35, r36, r37, r38, r39, r40, r41, r42, r43;
   public int r44, r45, r46, r47, r48, r49, r50, r51, r52, r53, r54, r55, r56, r57, r58, r59;
   public int r60, r61, r62, r63, r64, r65, r66, r67, r68, r69, r70, r71, r72, r73, r74, r75;
   public int r76, r77, r78, r79, r80, r81, r82, r83, r84, r85, r86, r87, r88, r89, r90, r91;
   public int r92, r93, r94, r95, r96, r97, r98, r99, r100, r101, r102, r103, r104, r105, r106, r107;
   public int r108, r109, r110, r111, r112, r113, r114, r115, r116, r117, r118, r119, r120, r121, r122, r123;
   public int r124, r125, r126, r127, r128, r129, r130, r131, r132, r133, r134, r135, r136, r137, r138, r139;
   public int r140, r141, r142, r143, r144, r145, r146, r147, r148, r149, r150, r151, r152, r153, r154, r155;
   public int r156, r157, r158, r159, r160, r161, r162, r163, r164, r165, r166, r167, r168, r169, r170, r171;
   public int r172, r173, r174, r175, r176, r177, r178, r179, r180, r181, r182, r183, r184, r185, r186, r187;
   /**
    * There are no locks and no volatile fields, so one instance must not be shared by stages
    * running on different threads.
    */
   public int s, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14;
   public int s15, s16, s17, s18, s19, s20, s21, s22, s23, s24, s25, s26, s27, s28, s29, s30;
   public int s31, s32, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s43, s44, s45, s46;
   public int s47, s48, s49, s50, s51, s52, s53, s54, s55, s56, s57, s58, s59, s60, s61, s62;
   public int s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74, s75, s76, s77, s78;
   public int s79, s80, s81, s82, s83, s84, s85, s86, s87, s88, s89, s90, s91, s92, s93, s94;
   public int s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s109, s110;
   public int s111, s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122, s123, s124, s125, s126;
   public int s127, s128, s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139, s140, s141, s142;
   public int s143, s144, s145, s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156, t, u;
   public int v, w, w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13;
   public int w14, w15, w16, w17, w18, w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29;
   public int w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45;
   public int w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61;
   public int w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77;
   public int w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93;
   public int w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109;
   public int w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125;
   public int w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141;
   public int w142, w143, w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157;
   /**
    * With over 850 int fields, an instance holds about 3.4 KB of words. Reusing one instance
    * avoids allocating that much again, but it still carries its old values.
    */
   public int w158, w159, w160, w161, w162, w163, w164, w165, w166, w167, w168, w169, w170, w171, x, x0;
   public int x1, x2, x3, x4, x5, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17;
   public int x18, x19, x20, x21, x22, x23, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34;
   public int x35, x36, x37, x38, x39, x40, x41, x43, x45, x46, x47, x48, x49, x50, x51, x52;
   public int x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68;
   public int x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x85, x86;
   public int x87, x88, x89, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103;
   public int x104, x105, x106, x107, x108, x110, x111, x112, x113, x114, x115, x116, x118, x119, x120, x121;
   public int x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136, x137;
   public int x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153, x154;
   /**
    * BlockTransform.transform returns nothing, so any word one stage leaves for a later stage has
    * to live in these fields.
    */
   public int x155, x157, x158, x159, x160, x161, x162, x163, x164, y, z;
}
