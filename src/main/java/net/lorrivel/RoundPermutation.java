/*
 * Runs one fixed sequence of AND, OR, XOR and NOT steps over the numbered words of a shared
 * CipherState, rewriting many of them in place and reading the rest. The constructor stores the
 * state, and transform then walks straight through the network with no branches or loops, so every
 * call performs the same steps whatever the word values are. Many words are reassigned several
 * times as scratch, and each read sees the latest assignment above it, so the order of the
 * statements is the algorithm itself: moving, merging or dropping a line changes what later steps
 * compute. Words such as w21, w30, w32, w54, w9, w39 and w134 are read but never assigned here,
 * while words such as w3, w15, w31, w42 and w63 are assigned once and then used as selectors for
 * whole blocks of masks.
 */
package net.lorrivel;

/**
 * Gate network over the words of a CipherState. It holds nothing but the state reference, so each
 * call's result depends only on the words the state holds when transform runs.
 */
final class RoundPermutation implements BlockTransform {
    /**
     * Set by the constructor and dereferenced by every step of transform; the constructor does not
     * check it, so a null state makes the first step of transform throw NullPointerException.
     */
    private CipherState state;

    /**
     * Keeps the caller's CipherState object itself rather than a copy, so words written by
     * transform are visible to every other holder of that object, and anything they write before a
     * call feeds into it.
     */
    RoundPermutation(CipherState cipherState) {
        this.state = cipherState;
    }

    // Applies a fixed network of AND/OR/XOR/NOT gates to the shared state words; the byte arrays are not read.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Folds the entry value of w151 into w58 and that into w114; w151 is overwritten further
        // down with a value built from w71 and w30, so these reads have to stay ahead of it. w114
        // then takes all set bits of w23, read with its entry value well before w23 is reassigned
        // from w122 and w44 near the end.
        this.state.w58 = this.state.w151 ^ this.state.w58;
        this.state.w114 = this.state.w58 ^ this.state.w114;
        this.state.w114 |= this.state.w23;
        this.state.w139 |= this.state.w35;
        this.state.w139 ^= this.state.w71;
        this.state.w76 = this.state.w139 ^ this.state.w76;
        this.state.w46 ^= this.state.w76;
        // From here w46 and w21 are combined in several fixed forms: w76 = w21 & w46 and w71 = w46
        // ^ w21 now, and later ~w46 & w21 and ~w21 & w46. Example with four-bit values w46 = 1100
        // and w21 = 1010: AND gives 1000, XOR 0110, ~w46 & w21 0010 and ~w21 & w46 0100. w21 is
        // never assigned in this method, so each form uses the same input.
        this.state.w76 = this.state.w21 & this.state.w46;
        this.state.w139 = this.state.w54 ^ this.state.w76;
        this.state.w71 = this.state.w46 ^ this.state.w21;
        this.state.w58 = this.state.w54 ^ this.state.w71;
        // w151 is w71 with the bits set in w30 cleared, then XORed with w58. w30 is read
        // throughout this opening block but never written in the method, so every mask built from
        // it uses its entry value; for w71 = 0110 and w30 = 0011 the masked part is 0100.
        this.state.w151 = this.state.w71 & (~this.state.w30);
        this.state.w151 = this.state.w58 ^ this.state.w151;
        this.state.w65 = this.state.w54 & this.state.w71;
        // Together these two steps give ~(w54 & w71) & w30: bits of w30 survive except where w54
        // and w71 are both set. Example w54 = 1010, w71 = 0110, w30 = 1111: the AND is 0010, its
        // complement 1101, and masking with w30 leaves 1101. The result is XORed with w139 further
        // down.
        this.state.w65 = (~this.state.w65) & this.state.w30;
        // Here w59 is the OR of w46 and w21 and is used only by the XOR into w66 on the next line;
        // a few steps later w59 is reassigned to ~w46 & w21, so the OR value must be consumed
        // before that.
        this.state.w59 = this.state.w46 | this.state.w21;
        this.state.w66 = this.state.w59 ^ this.state.w66;
        this.state.w127 = this.state.w66 ^ this.state.w127;
        this.state.w99 = this.state.w46 ^ this.state.w99;
        this.state.w66 = (~this.state.w99) & this.state.w30;
        this.state.w59 = (~this.state.w46) & this.state.w21;
        this.state.w155 = this.state.w59 ^ this.state.w155;
        this.state.w129 = this.state.w155 & this.state.w30;
        this.state.w129 = this.state.w58 ^ this.state.w129;
        // Because w59 is ~w46 & w21, ~w59 & w21 reduces to w21 & w46, the same bits w76 received
        // earlier. With w46 = 1100 and w21 = 1010: w59 = 0010, ~w59 = 1101, and 1101 & 1010 =
        // 1000, which equals 1100 & 1010.
        this.state.w92 = (~this.state.w59) & this.state.w21;
        this.state.w126 = this.state.w54 & (~this.state.w92);
        this.state.w126 = this.state.w76 ^ this.state.w126;
        this.state.w106 = this.state.w92 ^ this.state.w106;
        this.state.w100 = this.state.w106 ^ this.state.w100;
        // These two steps give (~w59 & w54) ^ w59, which equals w59 | w54 because the two XOR
        // operands never share a set bit. Example w59 = 0010, w54 = 0110: ~w59 & w54 = 0100, and
        // 0100 ^ 0010 = 0110 = w59 | w54. The result is then restricted to w30 and XORed with w58.
        this.state.w106 = (~this.state.w59) & this.state.w54;
        this.state.w106 = this.state.w59 ^ this.state.w106;
        this.state.w106 = this.state.w106 & this.state.w30;
        this.state.w106 = this.state.w58 ^ this.state.w106;
        this.state.w76 = this.state.w54 & this.state.w59;
        this.state.w66 = this.state.w76 ^ this.state.w66;
        // w76 is reused as scratch: its earlier AND value has been consumed by the XOR into w66
        // just above, and from here it is rebuilt from w59, w54, w46, w30 and w126 for the w38
        // step further down.
        this.state.w76 = (~this.state.w59) & this.state.w54;
        this.state.w76 = this.state.w46 ^ this.state.w76;
        this.state.w76 = (~this.state.w76) & this.state.w30;
        this.state.w76 = this.state.w126 ^ this.state.w76;
        // w126 is set to the bits of w46 not in w21 (0100 in the running example), and OR-ing w21
        // back gives w80 = w46 | w21. w126 keeps this value through the reads in the chains below
        // until the last chain overwrites it with a value built from itself.
        this.state.w126 = (~this.state.w21) & this.state.w46;
        this.state.w80 = this.state.w126 | this.state.w21;
        this.state.w80 = this.state.w54 & this.state.w80;
        this.state.w80 = this.state.w71 ^ this.state.w80;
        this.state.w80 = this.state.w30 & this.state.w80;
        this.state.w80 = this.state.w139 ^ this.state.w80;
        this.state.w139 = this.state.w54 & this.state.w126;
        this.state.w139 = this.state.w46 ^ this.state.w139;
        this.state.w65 = this.state.w139 ^ this.state.w65;
        this.state.w71 = (~this.state.w139) & this.state.w30;
        this.state.w71 = this.state.w58 ^ this.state.w71;
        // w54 & w126 is formed four times in this block, into w139, w58, w99 and finally w126
        // itself, because each copy is then modified in its own way; sharing one word would mix
        // those changes together.
        this.state.w58 = this.state.w54 & this.state.w126;
        this.state.w58 &= this.state.w30;
        this.state.w163 = this.state.w126 ^ this.state.w163;
        // w163 & ~w30 and w30 | w163 give two views of w163: its bits outside w30 go into w86,
        // while the OR sets every bit of w30. Example w163 = 0101, w30 = 0011: 0100 goes to w86
        // and w163 becomes 0111 before the XOR with w155.
        this.state.w86 = this.state.w163 & (~this.state.w30);
        this.state.w86 = this.state.w99 ^ this.state.w86;
        this.state.w163 = this.state.w30 | this.state.w163;
        this.state.w163 = this.state.w155 ^ this.state.w163;
        this.state.w99 = this.state.w54 & this.state.w126;
        this.state.w99 = this.state.w59 ^ this.state.w99;
        this.state.w99 = this.state.w30 | this.state.w99;
        this.state.w99 = this.state.w139 ^ this.state.w99;
        // (w54 & ~w126) ^ w126 equals w54 | w126 since the operands are disjoint; with w54 = 0110
        // and w126 = 0100 it is 0010 ^ 0100 = 0110. This is then limited to w30 and XORed with
        // w46.
        this.state.w139 = this.state.w54 & (~this.state.w126);
        this.state.w139 = this.state.w126 ^ this.state.w139;
        this.state.w139 = this.state.w30 & this.state.w139;
        this.state.w139 = this.state.w46 ^ this.state.w139;
        // Last read of w126 as ~w21 & w46: the word is overwritten here with its own product, so
        // every step that needs the earlier value must stay above this one.
        this.state.w126 = this.state.w54 & this.state.w126;
        this.state.w126 = this.state.w21 ^ this.state.w126;
        this.state.w126 = this.state.w30 | this.state.w126;
        this.state.w126 = this.state.w155 ^ this.state.w126;
        this.state.w155 = this.state.w54 & this.state.w46;
        this.state.w155 = this.state.w92 ^ this.state.w155;
        this.state.w58 = this.state.w155 ^ this.state.w58;
        // w155 = w18 & w35 uses the entry values of both words; w18 is reassigned in the w6 block
        // and w35 after w57 is formed, so this product must be taken here. It is read by the w164
        // chain now and by the two ~w27 & w155 steps further down, and nothing writes w155 in
        // between.
        this.state.w155 = this.state.w18 & this.state.w35;
        this.state.w164 = this.state.w155 ^ this.state.w164;
        this.state.w164 = this.state.w57 & this.state.w164;
        this.state.w164 = this.state.w93 ^ this.state.w164;
        this.state.w133 = this.state.w164 ^ this.state.w133;
        // ~w27 & w155 keeps the product bits that are clear in w27, read with w27's entry value;
        // w27 is rewritten only after both places that form this mask.
        this.state.w164 = (~this.state.w27) & this.state.w155;
        this.state.w164 = this.state.w107 ^ this.state.w164;
        this.state.w164 = (~this.state.w164) & this.state.w57;
        this.state.w164 = this.state.w112 ^ this.state.w164;
        this.state.w164 = this.state.w13 | this.state.w164;
        this.state.w164 = this.state.w150 ^ this.state.w164;
        this.state.w160 = this.state.w164 ^ this.state.w160;
        // w38 is updated as old ^ new and then gates much of what follows through & w38 and &
        // ~w38. Several words are updated this way (w38, w133, w96, w22, w29 and others), so their
        // final value depends on their value on entry. Calling transform twice on one state does not
        // repeat the first result.
        this.state.w38 = this.state.w160 ^ this.state.w38;
        // Example of the w38 gating: with w38 = 1100 and w100 = 1010, ~w100 & w38 keeps 0100, the
        // bits inside w38 that w100 lacks. The result is XORed with w99 and restricted to w62,
        // read with its entry value because w62 is only written near the end of the method.
        this.state.w100 = (~this.state.w100) & this.state.w38;
        this.state.w100 = this.state.w99 ^ this.state.w100;
        this.state.w100 = this.state.w100 & this.state.w62;
        this.state.w66 = (~this.state.w66) & this.state.w38;
        this.state.w66 = this.state.w65 ^ this.state.w66;
        // w65 takes w4 | w38 using w4's entry value; w4 is overwritten a few steps below with
        // (~w38 & w145) ^ w77, so both this read and the w99 read just below must stay ahead of
        // it. w16 is OR-ed into several results in this stretch and is never written in the
        // method.
        this.state.w65 = this.state.w4 | this.state.w38;
        this.state.w65 = this.state.w118 ^ this.state.w65;
        this.state.w65 = this.state.w16 | this.state.w65;
        this.state.w99 = this.state.w38 & this.state.w60;
        this.state.w99 = this.state.w4 ^ this.state.w99;
        this.state.w99 = this.state.w16 | this.state.w99;
        // Here w4 becomes the bits of w145 outside w38, XORed with w77, and is consumed at once by
        // w99; the same ~w38 & x form is applied next to w94, w116, w119 and w132 with their own
        // entry values.
        this.state.w4 = (~this.state.w38) & this.state.w145;
        this.state.w4 = this.state.w77 ^ this.state.w4;
        this.state.w99 = this.state.w4 ^ this.state.w99;
        // (~w9) & x keeps only the bits where w9 is clear. w9 is never written in the method, so
        // the same mask applies to every such step, including the w65 step below.
        this.state.w99 = (~this.state.w9) & this.state.w99;
        this.state.w102 |= this.state.w38;
        this.state.w102 = this.state.w48 ^ this.state.w102;
        this.state.w102 = this.state.w16 | this.state.w102;
        this.state.w76 = this.state.w38 & this.state.w76;
        this.state.w76 = this.state.w163 ^ this.state.w76;
        this.state.w94 = (~this.state.w38) & this.state.w94;
        this.state.w94 = this.state.w77 ^ this.state.w94;
        this.state.w74 = this.state.w94 ^ this.state.w74;
        this.state.w116 = (~this.state.w38) & this.state.w116;
        this.state.w116 = this.state.w30 ^ this.state.w116;
        this.state.w116 = (~this.state.w16) & this.state.w116;
        // w67 &= ~w38 clears w67 wherever w38 is set before the OR with w16; the result waits
        // until w110 is ready and then flows through w99 into w51.
        this.state.w67 &= ~this.state.w38;
        this.state.w67 = this.state.w16 | this.state.w67;
        this.state.w127 = this.state.w38 & (~this.state.w127);
        this.state.w127 = this.state.w58 ^ this.state.w127;
        this.state.w127 = (~this.state.w127) & this.state.w62;
        this.state.w127 = this.state.w66 ^ this.state.w127;
        this.state.w61 = this.state.w127 ^ this.state.w61;
        // This XOR is the only step that uses w81's entry value; the result feeds w144, and later
        // steps overwrite w81 before reading it again.
        this.state.w81 ^= this.state.w38;
        this.state.w144 = this.state.w81 ^ this.state.w144;
        this.state.w139 = (~this.state.w139) & this.state.w38;
        this.state.w139 = this.state.w71 ^ this.state.w139;
        this.state.w100 = this.state.w139 ^ this.state.w100;
        // w22 gets its one update here and is afterwards used as a gate in the w48, w97, w64,
        // w151, w106 and w162 steps (as w22 | x or ~w22 & x), so all of those see this value.
        this.state.w22 = this.state.w100 ^ this.state.w22;
        this.state.w119 = (~this.state.w38) & this.state.w119;
        this.state.w119 = this.state.w118 ^ this.state.w119;
        this.state.w65 = this.state.w119 ^ this.state.w65;
        this.state.w65 = (~this.state.w9) & this.state.w65;
        this.state.w65 = this.state.w144 ^ this.state.w65;
        // w96 is set here and never changes afterwards; its pairings with w89 (the OR and w96 &
        // ~w89) and with w115 near the end all read this value.
        this.state.w96 = this.state.w65 ^ this.state.w96;
        this.state.w65 = this.state.w134 | this.state.w96;
        this.state.w129 = this.state.w38 & this.state.w129;
        this.state.w129 = this.state.w106 ^ this.state.w129;
        this.state.w129 = (~this.state.w129) & this.state.w62;
        this.state.w68 = this.state.w38 & this.state.w68;
        this.state.w68 = this.state.w16 | this.state.w68;
        this.state.w86 = (~this.state.w86) & this.state.w38;
        this.state.w86 = this.state.w80 ^ this.state.w86;
        this.state.w86 = this.state.w86 & this.state.w62;
        this.state.w86 = this.state.w76 ^ this.state.w86;
        this.state.w121 = this.state.w86 ^ this.state.w121;
        this.state.w126 = (~this.state.w126) & this.state.w38;
        this.state.w126 = this.state.w151 ^ this.state.w126;
        this.state.w129 = this.state.w126 ^ this.state.w129;
        // XORs in w23 with its entry value, just as the opening OR into w114 did; w23 is not
        // reassigned until the w44 block.
        this.state.w129 = this.state.w129 ^ this.state.w23;
        this.state.w132 = (~this.state.w38) & this.state.w132;
        this.state.w132 = this.state.w30 ^ this.state.w132;
        this.state.w116 = this.state.w132 ^ this.state.w116;
        this.state.w116 = this.state.w9 | this.state.w116;
        this.state.w116 = this.state.w74 ^ this.state.w116;
        // w29 is set once here and then used as a selector against w61. (w61 | w29) ^ w29 keeps
        // w61 & ~w29: with w61 = 1100 and w29 = 1010 the OR is 1110 and the XOR leaves 0100, while
        // w116 keeps the plain OR.
        this.state.w29 = this.state.w116 ^ this.state.w29;
        this.state.w116 = this.state.w61 | this.state.w29;
        this.state.w74 = this.state.w61 | this.state.w29;
        this.state.w74 = this.state.w29 ^ this.state.w74;
        // ~w61 & w29 is written into three words because each copy is later changed in its own
        // way: w132 by XOR with w139, w126 by XOR with w155, and w151 by AND with w3. Merging them
        // into one word would let one change leak into the others.
        this.state.w132 = (~this.state.w61) & this.state.w29;
        this.state.w126 = (~this.state.w61) & this.state.w29;
        this.state.w151 = (~this.state.w61) & this.state.w29;
        this.state.w78 |= this.state.w38;
        this.state.w78 = this.state.w145 ^ this.state.w78;
        this.state.w102 = this.state.w78 ^ this.state.w102;
        this.state.w56 |= this.state.w38;
        this.state.w68 = this.state.w56 ^ this.state.w68;
        this.state.w68 = this.state.w9 | this.state.w68;
        this.state.w68 = this.state.w102 ^ this.state.w68;
        // w55 is updated here and not written again; with w39, which is never written in the
        // method, it drives the mask w68 = ~w39 & w55 and the long block built from w31 below.
        this.state.w55 = this.state.w68 ^ this.state.w55;
        this.state.w68 = (~this.state.w39) & this.state.w55;
        this.state.w110 |= this.state.w38;
        this.state.w110 = this.state.w48 ^ this.state.w110;
        this.state.w67 = this.state.w110 ^ this.state.w67;
        this.state.w99 = this.state.w67 ^ this.state.w99;
        // w51 takes its single update from the w99 chain; the next step reads it as ~w51 & w121,
        // and the w15 block near the end splits it against w15.
        this.state.w51 = this.state.w99 ^ this.state.w51;
        this.state.w99 = (~this.state.w51) & this.state.w121;
        // ~w27 & w155 is formed twice in a row: the first copy is restricted to w57 in w67, the
        // second is XORed with w97 into w155, and then the two merge. Because the second copy
        // overwrites w155 itself, the first must be taken from the product before that.
        this.state.w67 = (~this.state.w27) & this.state.w155;
        this.state.w67 = this.state.w57 & this.state.w67;
        this.state.w155 = (~this.state.w27) & this.state.w155;
        this.state.w155 = this.state.w97 ^ this.state.w155;
        this.state.w67 = this.state.w155 ^ this.state.w67;
        this.state.w67 = this.state.w13 | this.state.w67;
        this.state.w67 = this.state.w162 ^ this.state.w67;
        this.state.w114 = this.state.w67 ^ this.state.w114;
        // w6 is assigned only here; the block that follows splits it against w10, w135, w149, w20
        // and w32 in many forms, so every one of those reads sees this same value.
        this.state.w6 = this.state.w114 ^ this.state.w6;
        this.state.w114 = this.state.w135 | this.state.w6;
        this.state.w67 = this.state.w10 | this.state.w6;
        // w162 and w97 both start as w67 & ~w149 and diverge later: w97 when w80 is XORed in and
        // masked by ~w135, w162 when w106 and w135 are XORed in. w48 gets the OR, w149 | w67, for
        // its own chain.
        this.state.w162 = this.state.w67 & (~this.state.w149);
        this.state.w155 = this.state.w135 | this.state.w67;
        this.state.w97 = this.state.w67 & (~this.state.w149);
        this.state.w110 = this.state.w67 & (~this.state.w10);
        this.state.w48 = this.state.w149 | this.state.w67;
        this.state.w102 = this.state.w6 ^ this.state.w10;
        this.state.w56 = this.state.w149 | this.state.w102;
        this.state.w56 = this.state.w6 ^ this.state.w56;
        this.state.w78 = (~this.state.w135) & this.state.w102;
        this.state.w113 = this.state.w102 ^ this.state.w113;
        this.state.w113 = (~this.state.w135) & this.state.w113;
        this.state.w113 = this.state.w56 ^ this.state.w113;
        // (w149 | w102) ^ w102 equals w149 & ~w102: with w149 = 1010 and w102 = 0110 the OR is
        // 1110 and the XOR leaves 1000. The version two steps above XORs the same OR with w6
        // instead, so the two are not interchangeable.
        this.state.w56 = this.state.w149 | this.state.w102;
        this.state.w56 = this.state.w102 ^ this.state.w56;
        this.state.w155 = this.state.w56 ^ this.state.w155;
        this.state.w155 = this.state.w32 | this.state.w155;
        this.state.w155 = this.state.w113 ^ this.state.w155;
        this.state.w155 = (~this.state.w40) & this.state.w155;
        this.state.w113 = this.state.w102 ^ this.state.w149;
        this.state.w56 = this.state.w20 & this.state.w6;
        this.state.w145 = this.state.w6 ^ this.state.w32;
        this.state.w86 = this.state.w145 ^ this.state.w20;
        this.state.w76 = this.state.w32 | this.state.w6;
        // w20 & ~(w32 | w6) keeps the bits of w20 where w32 and w6 are both clear. It lands in w80
        // for the w154 chain and is recomputed into w76, because w80 is reassigned from w6 and w10
        // a few lines down and the w76 copy is needed much later.
        this.state.w80 = this.state.w20 & (~this.state.w76);
        this.state.w154 = this.state.w80 ^ this.state.w154;
        this.state.w154 = this.state.w19 & (~this.state.w154);
        this.state.w76 = this.state.w20 & (~this.state.w76);
        this.state.w80 = this.state.w6 & (~this.state.w10);
        this.state.w106 = (~this.state.w149) & this.state.w80;
        this.state.w106 = this.state.w110 ^ this.state.w106;
        this.state.w106 = this.state.w135 | this.state.w106;
        this.state.w97 = this.state.w80 ^ this.state.w97;
        this.state.w97 = (~this.state.w135) & this.state.w97;
        this.state.w144 = (~this.state.w149) & this.state.w80;
        this.state.w144 = this.state.w6 ^ this.state.w144;
        this.state.w106 = this.state.w144 ^ this.state.w106;
        this.state.w80 = (~this.state.w149) & this.state.w80;
        this.state.w80 = this.state.w102 ^ this.state.w80;
        this.state.w101 = this.state.w80 ^ this.state.w101;
        this.state.w101 = (~this.state.w32) & this.state.w101;
        this.state.w101 = this.state.w106 ^ this.state.w101;
        this.state.w101 = this.state.w101 | this.state.w40;
        // w106 = w6 & w10 and then w80 = ~w106 & w10, which reduces to w10 & ~w6: for w6 = 1100
        // and w10 = 1010, w106 = 1000 and w80 = 0010. w10 is read with its entry value throughout
        // this block; it is rewritten only after the w3 block.
        this.state.w106 = this.state.w6 & this.state.w10;
        this.state.w80 = (~this.state.w106) & this.state.w10;
        this.state.w102 = this.state.w149 | this.state.w80;
        this.state.w102 = this.state.w110 ^ this.state.w102;
        this.state.w102 = (~this.state.w135) & this.state.w102;
        this.state.w110 = this.state.w149 | this.state.w80;
        this.state.w114 = this.state.w110 ^ this.state.w114;
        this.state.w114 = (~this.state.w32) & this.state.w114;
        this.state.w110 = this.state.w135 | this.state.w110;
        this.state.w110 = this.state.w113 ^ this.state.w110;
        this.state.w48 = this.state.w80 ^ this.state.w48;
        this.state.w78 = this.state.w48 ^ this.state.w78;
        this.state.w78 = (~this.state.w32) & this.state.w78;
        this.state.w48 = (~this.state.w135) & this.state.w48;
        this.state.w48 = this.state.w6 ^ this.state.w48;
        this.state.w78 = this.state.w48 ^ this.state.w78;
        this.state.w78 = this.state.w40 | this.state.w78;
        // w48, w162 and w80 are all derived from w106 = w6 & w10 with w149 applied in different
        // ways (~w149 &, XOR, OR), and w106 itself is overwritten last in this group, so the reads
        // before it see the plain product.
        this.state.w48 = (~this.state.w149) & this.state.w106;
        this.state.w48 = this.state.w106 ^ this.state.w48;
        this.state.w48 = (~this.state.w135) & this.state.w48;
        this.state.w162 = this.state.w106 ^ this.state.w162;
        this.state.w162 = this.state.w162 ^ this.state.w135;
        this.state.w80 = this.state.w149 | this.state.w106;
        this.state.w80 = this.state.w67 ^ this.state.w80;
        this.state.w97 = this.state.w80 ^ this.state.w97;
        this.state.w106 = (~this.state.w149) & this.state.w106;
        this.state.w106 = this.state.w6 ^ this.state.w106;
        this.state.w48 = this.state.w106 ^ this.state.w48;
        this.state.w48 = (~this.state.w32) & this.state.w48;
        this.state.w48 = this.state.w162 ^ this.state.w48;
        this.state.w78 = this.state.w48 ^ this.state.w78;
        // The combined w78/w48 result folds into w18. Every read of w18 above used its entry
        // value, while reads below, such as the w75 and w57 masks, see this updated value.
        this.state.w18 = this.state.w78 ^ this.state.w18;
        // ~w6 & w10 is formed again here into w78; it equals the w80 value formed earlier as ~w106
        // & w10, which has since been overwritten.
        this.state.w78 = (~this.state.w6) & this.state.w10;
        this.state.w104 = this.state.w78 ^ this.state.w104;
        this.state.w125 = this.state.w104 ^ this.state.w125;
        this.state.w125 = this.state.w32 | this.state.w125;
        this.state.w125 = this.state.w97 ^ this.state.w125;
        this.state.w101 = this.state.w125 ^ this.state.w101;
        this.state.w89 = this.state.w101 ^ this.state.w89;
        // w89 is set once, just above. The following lines build its OR with w96 into five words
        // and w96 & ~w89 into two, because each copy is later altered in its own way. (w89 | w96)
        // ^ w96 gives w89 & ~w96: for w89 = 1100 and w96 = 1010 the OR is 1110 and the result
        // 0100.
        this.state.w101 = this.state.w89 | this.state.w96;
        this.state.w125 = this.state.w96 & (~this.state.w89);
        this.state.w97 = this.state.w89 | this.state.w96;
        this.state.w48 = this.state.w134 & this.state.w97;
        this.state.w48 = this.state.w125 ^ this.state.w48;
        this.state.w48 = this.state.w22 | this.state.w48;
        this.state.w97 = (~this.state.w22) & this.state.w97;
        this.state.w162 = this.state.w96 & (~this.state.w89);
        this.state.w106 = this.state.w89 | this.state.w96;
        this.state.w80 = this.state.w89 | this.state.w96;
        this.state.w67 = this.state.w89 | this.state.w96;
        this.state.w67 = this.state.w96 ^ this.state.w67;
        this.state.w102 = this.state.w104 ^ this.state.w102;
        this.state.w102 = this.state.w102 ^ this.state.w32;
        this.state.w155 = this.state.w102 ^ this.state.w155;
        // w37 is assigned only here; with w29 and w61 it feeds a run of selector terms below,
        // starting with w155 = w37 ^ w29.
        this.state.w37 = this.state.w155 ^ this.state.w37;
        this.state.w155 = this.state.w37 ^ this.state.w29;
        this.state.w126 = this.state.w155 ^ this.state.w126;
        this.state.w102 = (~this.state.w61) & this.state.w155;
        this.state.w102 = this.state.w37 ^ this.state.w102;
        this.state.w104 = this.state.w61 ^ this.state.w155;
        // w113 holds w37 & w29 just long enough to reach w116 and then becomes ~w37 & w29, so
        // ~w113 & w29 on the following step is w29 & w37 again. Example w37 = 1100, w29 = 1010:
        // w113 = 0010 and ~w113 & w29 = 1000.
        this.state.w113 = this.state.w37 & this.state.w29;
        this.state.w116 = this.state.w113 ^ this.state.w116;
        this.state.w113 = (~this.state.w37) & this.state.w29;
        this.state.w144 = (~this.state.w113) & this.state.w29;
        this.state.w119 = (~this.state.w61) & this.state.w113;
        this.state.w119 = this.state.w29 ^ this.state.w119;
        this.state.w118 = this.state.w61 ^ this.state.w113;
        this.state.w100 = (~this.state.w61) & this.state.w113;
        this.state.w100 = this.state.w37 ^ this.state.w100;
        // w139 = w37 & ~w29, and (w61 | w139) ^ w139 gives w71 = w61 & ~w139. OR-ing w29 into w139
        // then yields w29 | w37, the same value w58 receives a few steps later: 1010 | 0100 = 1110
        // for the example values.
        this.state.w139 = this.state.w37 & (~this.state.w29);
        this.state.w132 = this.state.w139 ^ this.state.w132;
        this.state.w71 = this.state.w61 | this.state.w139;
        this.state.w71 = this.state.w139 ^ this.state.w71;
        this.state.w81 = this.state.w61 | this.state.w139;
        this.state.w127 = (~this.state.w61) & this.state.w139;
        this.state.w139 = this.state.w29 | this.state.w139;
        this.state.w66 = (~this.state.w61) & this.state.w139;
        this.state.w139 = (~this.state.w61) & this.state.w139;
        this.state.w139 = this.state.w144 ^ this.state.w139;
        this.state.w58 = this.state.w29 | this.state.w37;
        this.state.w66 = this.state.w58 ^ this.state.w66;
        this.state.w94 = this.state.w61 | this.state.w58;
        this.state.w94 = this.state.w155 ^ this.state.w94;
        // w78 still holds ~w6 & w10 here; it is masked by ~w135 with w135's entry value, because
        // w135 is only written after the w14 chain near the end.
        this.state.w78 = (~this.state.w135) & this.state.w78;
        this.state.w114 = this.state.w78 ^ this.state.w114;
        this.state.w114 = this.state.w40 | this.state.w114;
        this.state.w78 = this.state.w32 | this.state.w78;
        this.state.w78 = this.state.w110 ^ this.state.w78;
        this.state.w114 = this.state.w78 ^ this.state.w114;
        this.state.w8 = this.state.w114 ^ this.state.w8;
        this.state.w114 = this.state.w6 & this.state.w32;
        this.state.w56 = this.state.w114 ^ this.state.w56;
        this.state.w114 = this.state.w20 & this.state.w114;
        this.state.w78 = (~this.state.w6) & this.state.w32;
        this.state.w110 = this.state.w78 | this.state.w21;
        this.state.w110 = this.state.w56 ^ this.state.w110;
        this.state.w110 = this.state.w19 & (~this.state.w110);
        // With w78 = ~w6 & w32, ~w78 & w32 reduces to w6 & w32, the bits w114 got a few steps
        // above: for w6 = 1100 and w32 = 1010, w78 = 0010 and ~w78 & w32 = 1000.
        this.state.w56 = (~this.state.w78) & this.state.w32;
        this.state.w77 = this.state.w56 & (~this.state.w21);
        this.state.w163 = this.state.w20 & (~this.state.w56);
        this.state.w163 = this.state.w6 ^ this.state.w163;
        this.state.w56 = this.state.w21 | this.state.w56;
        this.state.w56 = this.state.w6 ^ this.state.w56;
        this.state.w56 = this.state.w19 & (~this.state.w56);
        this.state.w4 = this.state.w20 & this.state.w78;
        this.state.w103 = this.state.w78 ^ this.state.w103;
        this.state.w103 = this.state.w103 | this.state.w21;
        this.state.w103 = this.state.w163 ^ this.state.w103;
        this.state.w163 = this.state.w20 & this.state.w78;
        this.state.w114 = this.state.w78 ^ this.state.w114;
        // w160 = ~w32 & w6 is kept unchanged through the w164 and w76 steps; the OR with w32 that
        // comes later turns it into w32 | w6.
        this.state.w160 = (~this.state.w32) & this.state.w6;
        this.state.w164 = this.state.w20 & this.state.w160;
        this.state.w164 = this.state.w78 ^ this.state.w164;
        this.state.w78 = this.state.w164 | this.state.w21;
        this.state.w78 = this.state.w69 ^ this.state.w78;
        this.state.w164 = this.state.w164 | this.state.w21;
        this.state.w164 = this.state.w114 ^ this.state.w164;
        this.state.w110 = this.state.w164 ^ this.state.w110;
        this.state.w110 = (~this.state.w62) & this.state.w110;
        this.state.w163 = this.state.w160 ^ this.state.w163;
        this.state.w76 = this.state.w160 ^ this.state.w76;
        this.state.w164 = this.state.w21 | this.state.w76;
        this.state.w164 = this.state.w86 ^ this.state.w164;
        this.state.w56 = this.state.w164 ^ this.state.w56;
        this.state.w77 = this.state.w76 ^ this.state.w77;
        this.state.w77 = this.state.w19 & (~this.state.w77);
        this.state.w77 = this.state.w103 ^ this.state.w77;
        this.state.w76 = this.state.w19 & this.state.w76;
        this.state.w76 = this.state.w73 ^ this.state.w76;
        this.state.w76 = this.state.w62 | this.state.w76;
        this.state.w76 = this.state.w77 ^ this.state.w76;
        this.state.w41 = this.state.w76 ^ this.state.w41;
        this.state.w160 = this.state.w32 | this.state.w160;
        this.state.w76 = (~this.state.w21) & this.state.w160;
        this.state.w76 = this.state.w163 ^ this.state.w76;
        this.state.w76 = this.state.w19 & (~this.state.w76);
        this.state.w76 = this.state.w78 ^ this.state.w76;
        this.state.w76 = this.state.w62 & (~this.state.w76);
        this.state.w76 = this.state.w56 ^ this.state.w76;
        // w31 is assigned only here. The block that follows crosses it with w55, w39 and w61 in
        // many forms, several of them equal: ~(~w61 & w31) & w31 is w61 & w31, the value w114
        // takes next, and w39 & ~(w39 & ~w31) is w39 & w31, the value in w92.
        this.state.w31 = this.state.w76 ^ this.state.w31;
        this.state.w76 = this.state.w55 & this.state.w31;
        this.state.w78 = this.state.w31 ^ this.state.w39;
        this.state.w76 = this.state.w78 ^ this.state.w76;
        this.state.w163 = (~this.state.w78) & this.state.w55;
        this.state.w163 = this.state.w31 ^ this.state.w163;
        this.state.w77 = (~this.state.w31) & this.state.w55;
        this.state.w73 = (~this.state.w31) & this.state.w55;
        this.state.w103 = (~this.state.w61) & this.state.w31;
        this.state.w164 = (~this.state.w103) & this.state.w31;
        this.state.w114 = this.state.w61 & this.state.w31;
        // w150 and w112 both start as w55 & w69 and diverge later, w150 with w92 and w112 with
        // w83, so both copies are needed.
        this.state.w69 = (~this.state.w39) & this.state.w31;
        this.state.w150 = this.state.w55 & this.state.w69;
        this.state.w112 = this.state.w55 & this.state.w69;
        this.state.w107 = this.state.w69 | this.state.w39;
        this.state.w93 = this.state.w55 & this.state.w107;
        this.state.w93 = this.state.w69 ^ this.state.w93;
        this.state.w107 = this.state.w55 & this.state.w107;
        this.state.w92 = this.state.w39 & this.state.w31;
        this.state.w150 = this.state.w92 ^ this.state.w150;
        this.state.w59 = this.state.w55 & this.state.w92;
        this.state.w73 = this.state.w92 ^ this.state.w73;
        this.state.w92 = (~this.state.w31) & this.state.w55;
        this.state.w92 = this.state.w78 ^ this.state.w92;
        this.state.w72 = this.state.w61 & (~this.state.w31);
        this.state.w28 = this.state.w31 | this.state.w72;
        this.state.w146 = this.state.w39 & (~this.state.w31);
        this.state.w82 = this.state.w55 & this.state.w146;
        this.state.w82 = this.state.w78 ^ this.state.w82;
        this.state.w117 = this.state.w55 & this.state.w146;
        this.state.w90 = this.state.w39 & (~this.state.w146);
        this.state.w68 = this.state.w90 ^ this.state.w68;
        this.state.w148 = this.state.w55 & (~this.state.w90);
        this.state.w148 = this.state.w39 ^ this.state.w148;
        this.state.w59 = this.state.w90 ^ this.state.w59;
        this.state.w146 = this.state.w55 & this.state.w146;
        this.state.w146 = this.state.w39 ^ this.state.w146;
        this.state.w109 = this.state.w61 ^ this.state.w31;
        this.state.w156 = this.state.w55 & (~this.state.w31);
        this.state.w156 = this.state.w31 ^ this.state.w156;
        // w83 = w31 | w39 is read by the w77, w165, w117 and w112 steps before w83 is reused for
        // w55 & ~w31, so those four must stay above the reassignment.
        this.state.w83 = this.state.w31 | this.state.w39;
        this.state.w77 = this.state.w83 ^ this.state.w77;
        this.state.w165 = this.state.w55 & (~this.state.w83);
        this.state.w165 = this.state.w78 ^ this.state.w165;
        this.state.w117 = this.state.w83 ^ this.state.w117;
        this.state.w112 = this.state.w83 ^ this.state.w112;
        this.state.w83 = this.state.w55 & (~this.state.w31);
        this.state.w83 = this.state.w39 ^ this.state.w83;
        this.state.w78 = this.state.w20 & this.state.w160;
        this.state.w78 = this.state.w21 & this.state.w78;
        this.state.w78 = this.state.w86 ^ this.state.w78;
        this.state.w138 = this.state.w78 ^ this.state.w138;
        this.state.w110 = this.state.w138 ^ this.state.w110;
        this.state.w84 = this.state.w110 ^ this.state.w84;
        this.state.w160 = this.state.w20 & this.state.w160;
        this.state.w160 = this.state.w145 ^ this.state.w160;
        this.state.w160 = this.state.w160 | this.state.w21;
        this.state.w160 = this.state.w4 ^ this.state.w160;
        this.state.w154 = this.state.w160 ^ this.state.w154;
        this.state.w154 = this.state.w62 | this.state.w154;
        this.state.w154 = this.state.w56 ^ this.state.w154;
        this.state.w154 = this.state.w154 ^ this.state.w27;
        // A separate chain starts from w85, w35, w136, w43 and w75 with their entry values and
        // folds into w25. w25 & w5 then becomes the pivot w85 for the masks with w36 and w11 that
        // follow.
        this.state.w85 = (~this.state.w35) & this.state.w85;
        this.state.w85 = this.state.w136 ^ this.state.w85;
        this.state.w85 = (~this.state.w85) & this.state.w43;
        this.state.w85 = this.state.w75 ^ this.state.w85;
        this.state.w25 = this.state.w85 ^ this.state.w25;
        this.state.w85 = this.state.w25 & this.state.w5;
        this.state.w75 = (~this.state.w85) & this.state.w5;
        // Identities in this block: (w36 & w85) ^ w85 is w85 & ~w36, and (~w85 & w36) ^ w85 is w85
        // | w36. With w85 = 1100 and w36 = 1010 the first gives 1000 ^ 1100 = 0100 and the second
        // 0010 ^ 1100 = 1110.
        this.state.w43 = this.state.w36 & this.state.w85;
        this.state.w43 = this.state.w85 ^ this.state.w43;
        this.state.w136 = (~this.state.w85) & this.state.w36;
        this.state.w136 = this.state.w85 ^ this.state.w136;
        this.state.w136 = this.state.w11 & this.state.w136;
        this.state.w56 = (~this.state.w85) & this.state.w36;
        this.state.w56 = this.state.w75 ^ this.state.w56;
        this.state.w56 = (~this.state.w56) & this.state.w11;
        // ~w85 & w36 goes into both w75 and w85; w85 is overwritten by its own mask last, so the
        // w36 & w85 read into w160 on the line between still sees the pivot value.
        this.state.w75 = (~this.state.w85) & this.state.w36;
        this.state.w160 = this.state.w36 & this.state.w85;
        this.state.w85 = (~this.state.w85) & this.state.w36;
        this.state.w4 = this.state.w25 ^ this.state.w5;
        this.state.w145 = (~this.state.w4) & this.state.w11;
        this.state.w145 = this.state.w43 ^ this.state.w145;
        this.state.w145 = this.state.w122 | this.state.w145;
        this.state.w160 = this.state.w4 ^ this.state.w160;
        this.state.w136 = this.state.w160 ^ this.state.w136;
        this.state.w160 = (~this.state.w4) & this.state.w11;
        this.state.w43 = this.state.w36 & this.state.w4;
        this.state.w43 = this.state.w5 ^ this.state.w43;
        this.state.w56 = this.state.w43 ^ this.state.w56;
        this.state.w43 = this.state.w36 & this.state.w4;
        this.state.w43 = this.state.w25 ^ this.state.w43;
        this.state.w110 = (~this.state.w43) & this.state.w11;
        this.state.w110 = this.state.w25 ^ this.state.w110;
        this.state.w110 = (~this.state.w122) & this.state.w110;
        this.state.w138 = (~this.state.w43) & this.state.w11;
        this.state.w138 = this.state.w75 ^ this.state.w138;
        this.state.w138 = this.state.w122 | this.state.w138;
        this.state.w138 = this.state.w136 ^ this.state.w138;
        this.state.w136 = this.state.w25 | this.state.w5;
        this.state.w75 = this.state.w36 & this.state.w136;
        this.state.w75 = this.state.w5 ^ this.state.w75;
        this.state.w75 = this.state.w11 | this.state.w75;
        this.state.w75 = this.state.w43 ^ this.state.w75;
        this.state.w145 = this.state.w75 ^ this.state.w145;
        // The AND into w75 must come before the OR that overwrites w145, because both read w145;
        // reversing them would give w75 = w124 & (w145 | w124), which is just w124.
        this.state.w75 = this.state.w124 & this.state.w145;
        this.state.w145 = this.state.w145 | this.state.w124;
        this.state.w43 = this.state.w36 & (~this.state.w136);
        this.state.w43 = this.state.w4 ^ this.state.w43;
        this.state.w160 = this.state.w43 ^ this.state.w160;
        this.state.w160 = (~this.state.w122) & this.state.w160;
        this.state.w160 = this.state.w56 ^ this.state.w160;
        this.state.w56 = (~this.state.w124) & this.state.w160;
        this.state.w56 = this.state.w138 ^ this.state.w56;
        // w63 is assigned only here and gates the rest of the w31 block in both directions,
        // through w63 & x and ~w63 & x; it is read again for the final two masks of the method.
        this.state.w63 = this.state.w56 ^ this.state.w63;
        this.state.w56 = (~this.state.w92) & this.state.w63;
        this.state.w56 = this.state.w163 ^ this.state.w56;
        this.state.w56 = this.state.w89 | this.state.w56;
        this.state.w90 = (~this.state.w90) & this.state.w63;
        this.state.w90 = this.state.w107 ^ this.state.w90;
        this.state.w93 = this.state.w93 | this.state.w63;
        this.state.w93 = this.state.w148 ^ this.state.w93;
        this.state.w107 = this.state.w63 & this.state.w112;
        this.state.w107 = this.state.w68 ^ this.state.w107;
        this.state.w83 = this.state.w63 & this.state.w83;
        this.state.w83 = this.state.w165 ^ this.state.w83;
        this.state.w83 = this.state.w89 | this.state.w83;
        this.state.w163 = (~this.state.w63) & this.state.w39;
        this.state.w163 = this.state.w150 ^ this.state.w163;
        this.state.w43 = (~this.state.w112) & this.state.w63;
        this.state.w43 = this.state.w92 ^ this.state.w43;
        this.state.w43 = (~this.state.w89) & this.state.w43;
        this.state.w43 = this.state.w107 ^ this.state.w43;
        this.state.w107 = this.state.w63 & this.state.w150;
        this.state.w107 = this.state.w150 ^ this.state.w107;
        this.state.w107 = this.state.w89 | this.state.w107;
        this.state.w107 = this.state.w90 ^ this.state.w107;
        this.state.w117 = (~this.state.w117) & this.state.w63;
        this.state.w117 = this.state.w31 ^ this.state.w117;
        this.state.w117 = (~this.state.w89) & this.state.w117;
        this.state.w117 = this.state.w93 ^ this.state.w117;
        this.state.w73 = this.state.w63 & this.state.w73;
        this.state.w73 = this.state.w148 ^ this.state.w73;
        this.state.w73 = (~this.state.w89) & this.state.w73;
        this.state.w148 = this.state.w77 | this.state.w63;
        this.state.w148 = this.state.w112 ^ this.state.w148;
        this.state.w148 = (~this.state.w89) & this.state.w148;
        this.state.w148 = this.state.w163 ^ this.state.w148;
        this.state.w77 = (~this.state.w77) & this.state.w63;
        this.state.w77 = this.state.w156 ^ this.state.w77;
        this.state.w73 = this.state.w77 ^ this.state.w73;
        this.state.w76 = (~this.state.w76) & this.state.w63;
        this.state.w76 = this.state.w69 ^ this.state.w76;
        this.state.w56 = this.state.w76 ^ this.state.w56;
        this.state.w156 = this.state.w63 & this.state.w156;
        this.state.w156 = this.state.w165 ^ this.state.w156;
        this.state.w83 = this.state.w156 ^ this.state.w83;
        this.state.w146 = (~this.state.w63) & this.state.w146;
        this.state.w146 = this.state.w68 ^ this.state.w146;
        this.state.w146 = this.state.w89 | this.state.w146;
        this.state.w59 = (~this.state.w59) & this.state.w63;
        this.state.w59 = this.state.w82 ^ this.state.w59;
        this.state.w146 = this.state.w59 ^ this.state.w146;
        // w160 still holds the result formed before the w63 block; ~w160 & w124 uses w124's entry
        // value, since w124 is rewritten only in the w47 block.
        this.state.w160 = (~this.state.w160) & this.state.w124;
        this.state.w160 = this.state.w138 ^ this.state.w160;
        this.state.w53 = this.state.w160 ^ this.state.w53;
        this.state.w85 = this.state.w136 ^ this.state.w85;
        this.state.w91 = this.state.w85 ^ this.state.w91;
        this.state.w110 = this.state.w91 ^ this.state.w110;
        this.state.w145 = this.state.w110 ^ this.state.w145;
        this.state.w49 = this.state.w145 ^ this.state.w49;
        // w75 reaches its final value here, including the entry value of w35, which is rewritten a
        // little later; from this point w75 is not reassigned and acts as a mask for the w57 and
        // w15 blocks. Against w18, (w18 & w75) ^ w75 is w75 & ~w18: w18 = 1010 and w75 = 0110 give
        // 0010 ^ 0110 = 0100.
        this.state.w75 = this.state.w110 ^ this.state.w75;
        this.state.w75 = this.state.w75 ^ this.state.w35;
        this.state.w110 = this.state.w18 & this.state.w75;
        this.state.w110 = this.state.w75 ^ this.state.w110;
        this.state.w145 = this.state.w18 & this.state.w75;
        this.state.w91 = this.state.w18 & (~this.state.w75);
        // (w27 | w35) ^ w35 reduces to w27 & ~w35; with w27 = 1100 and w35 = 1010 that is 1110 ^
        // 1010 = 0100. Both are entry values: w27 has not been written above, and w35 is rewritten
        // from w18 and w79 further down.
        this.state.w27 = this.state.w27 | this.state.w35;
        this.state.w27 = this.state.w35 ^ this.state.w27;
        this.state.w130 = this.state.w27 ^ this.state.w130;
        this.state.w130 = (~this.state.w13) & this.state.w130;
        this.state.w130 = this.state.w159 ^ this.state.w130;
        this.state.w130 = (~this.state.w23) & this.state.w130;
        this.state.w130 = this.state.w133 ^ this.state.w130;
        // w42 is assigned only here and is the selector for the many x & w42, x & ~w42 and x | w42
        // terms that follow, each then combined with w124 or w34.
        this.state.w42 = this.state.w130 ^ this.state.w42;
        // These two steps leave w12 = w124 & ~(~w42 & w12): bits of w124 survive where w42 is set
        // or the entry w12 is clear. Example w42 = 0011, w12 = 0101, w124 = 1111: ~w42 & w12 =
        // 0100 and the result is 1011.
        this.state.w12 = (~this.state.w42) & this.state.w12;
        this.state.w12 = this.state.w124 & (~this.state.w12);
        this.state.w130 = this.state.w42 & this.state.w123;
        this.state.w130 = this.state.w79 ^ this.state.w130;
        this.state.w12 = this.state.w130 ^ this.state.w12;
        this.state.w137 = this.state.w42 & this.state.w137;
        this.state.w137 = this.state.w111 ^ this.state.w137;
        this.state.w137 = this.state.w124 & this.state.w137;
        this.state.w130 = this.state.w42 & (~this.state.w17);
        this.state.w130 = this.state.w64 ^ this.state.w130;
        this.state.w130 = this.state.w124 & (~this.state.w130);
        this.state.w64 = this.state.w42 & (~this.state.w50);
        this.state.w64 = this.state.w128 ^ this.state.w64;
        this.state.w95 = this.state.w42 & (~this.state.w95);
        this.state.w95 = this.state.w142 ^ this.state.w95;
        this.state.w141 = this.state.w42 & (~this.state.w141);
        this.state.w141 = this.state.w147 ^ this.state.w141;
        this.state.w141 = this.state.w124 & (~this.state.w141);
        // w123 was read by the AND with w42 above before this OR rewrites it, so the two uses see
        // different values; w130 then XORs in the updated word.
        this.state.w123 = this.state.w123 | this.state.w42;
        this.state.w123 = this.state.w50 ^ this.state.w123;
        this.state.w130 = this.state.w123 ^ this.state.w130;
        this.state.w130 = (~this.state.w34) & this.state.w130;
        this.state.w130 = this.state.w12 ^ this.state.w130;
        // w57 is assigned only here. The steps after it build the combinations of w57, w75 and w18
        // the later masks need, for example w79 = w57 | w75, w133 = w79 & ~w75 = w57 & ~w75, and
        // w35 = (w18 & ~w79) ^ w79 = w18 | w79. With w57 = 1100, w75 = 1010, w18 = 0001: w79 =
        // 1110, w133 = 0100, w35 = 1111.
        this.state.w57 = this.state.w130 ^ this.state.w57;
        this.state.w130 = this.state.w18 & this.state.w57;
        this.state.w12 = (~this.state.w75) & this.state.w57;
        this.state.w123 = this.state.w12 ^ this.state.w18;
        this.state.w12 = this.state.w18 & this.state.w12;
        this.state.w147 = (~this.state.w57) & this.state.w75;
        this.state.w91 = this.state.w147 ^ this.state.w91;
        this.state.w142 = this.state.w18 & this.state.w147;
        this.state.w142 = this.state.w147 ^ this.state.w142;
        this.state.w145 = this.state.w57 ^ this.state.w145;
        this.state.w79 = this.state.w57 | this.state.w75;
        this.state.w133 = this.state.w79 & (~this.state.w75);
        this.state.w159 = this.state.w18 & (~this.state.w133);
        this.state.w35 = this.state.w18 & (~this.state.w79);
        this.state.w35 = this.state.w79 ^ this.state.w35;
        this.state.w85 = this.state.w57 & this.state.w75;
        this.state.w136 = this.state.w18 & (~this.state.w85);
        this.state.w160 = this.state.w18 & this.state.w85;
        this.state.w160 = this.state.w85 ^ this.state.w160;
        // With w85 = w57 & w75, ~w85 & w75 reduces to w75 & ~w57 (0010 for the example values).
        // w18 & ~w138 is then formed three times because w59, w82 and w138 each use it
        // differently, and the last copy overwrites w138 itself.
        this.state.w138 = (~this.state.w85) & this.state.w75;
        this.state.w136 = this.state.w138 ^ this.state.w136;
        this.state.w59 = this.state.w18 & (~this.state.w138);
        this.state.w59 = this.state.w147 ^ this.state.w59;
        this.state.w82 = this.state.w18 & (~this.state.w138);
        this.state.w82 = this.state.w79 ^ this.state.w82;
        this.state.w138 = this.state.w18 & (~this.state.w138);
        this.state.w138 = (~this.state.w138) & this.state.w154;
        this.state.w68 = this.state.w18 & this.state.w85;
        this.state.w68 = this.state.w79 ^ this.state.w68;
        this.state.w156 = this.state.w57 ^ this.state.w75;
        this.state.w165 = this.state.w18 & this.state.w57;
        this.state.w165 = this.state.w147 ^ this.state.w165;
        // w17 was read by the ~w17 mask above; rewriting it only here keeps that earlier step on
        // the entry value.
        this.state.w17 = this.state.w17 | this.state.w42;
        this.state.w17 = this.state.w143 ^ this.state.w17;
        this.state.w141 = this.state.w17 ^ this.state.w141;
        this.state.w70 = (~this.state.w42) & this.state.w70;
        this.state.w70 = this.state.w124 & (~this.state.w70);
        this.state.w70 = this.state.w95 ^ this.state.w70;
        this.state.w87 = this.state.w42 | this.state.w87;
        this.state.w87 = this.state.w128 ^ this.state.w87;
        this.state.w137 = this.state.w87 ^ this.state.w137;
        this.state.w137 = (~this.state.w34) & this.state.w137;
        this.state.w137 = this.state.w141 ^ this.state.w137;
        // w3 is assigned only here and splits the w61, w29 and w37 terms into parts inside and
        // outside it, most of them then gated by w53 or w8 and some by w45.
        this.state.w3 = this.state.w137 ^ this.state.w3;
        this.state.w137 = (~this.state.w3) & this.state.w61;
        this.state.w137 = this.state.w114 ^ this.state.w137;
        this.state.w137 = (~this.state.w8) & this.state.w137;
        this.state.w141 = (~this.state.w3) & this.state.w28;
        this.state.w141 = this.state.w8 | this.state.w141;
        this.state.w58 = this.state.w58 | this.state.w3;
        this.state.w58 = this.state.w74 ^ this.state.w58;
        this.state.w58 = this.state.w53 & this.state.w58;
        this.state.w100 = (~this.state.w3) & this.state.w100;
        this.state.w100 = this.state.w81 ^ this.state.w100;
        // (~w28 & w3) ^ w28 is w28 | w3, since the operands are disjoint; with w28 = 0110 and w3 =
        // 1100 it gives 1000 ^ 0110 = 1110.
        this.state.w81 = (~this.state.w28) & this.state.w3;
        this.state.w81 = this.state.w28 ^ this.state.w81;
        this.state.w81 = this.state.w8 | this.state.w81;
        this.state.w127 = (~this.state.w3) & this.state.w127;
        this.state.w127 = this.state.w37 ^ this.state.w127;
        this.state.w127 = this.state.w127 & this.state.w53;
        this.state.w116 = this.state.w116 | this.state.w3;
        this.state.w116 = this.state.w37 ^ this.state.w116;
        this.state.w116 = (~this.state.w116) & this.state.w53;
        this.state.w116 = this.state.w100 ^ this.state.w116;
        this.state.w116 = this.state.w45 & this.state.w116;
        this.state.w100 = (~this.state.w3) & this.state.w118;
        this.state.w100 = this.state.w100 & this.state.w53;
        this.state.w144 = this.state.w3 | this.state.w144;
        this.state.w144 = this.state.w139 ^ this.state.w144;
        this.state.w139 = (~this.state.w31) & this.state.w3;
        this.state.w139 = this.state.w8 | this.state.w139;
        this.state.w102 = this.state.w3 & this.state.w102;
        this.state.w102 = this.state.w37 ^ this.state.w102;
        this.state.w102 = (~this.state.w102) & this.state.w53;
        this.state.w74 = (~this.state.w3) & this.state.w118;
        this.state.w74 = this.state.w66 ^ this.state.w74;
        this.state.w74 = (~this.state.w74) & this.state.w53;
        this.state.w74 = this.state.w144 ^ this.state.w74;
        this.state.w151 = this.state.w3 & this.state.w151;
        this.state.w151 = this.state.w151 & this.state.w53;
        this.state.w144 = (~this.state.w3) & this.state.w103;
        this.state.w144 = this.state.w144 & (~this.state.w8);
        this.state.w94 = (~this.state.w3) & this.state.w94;
        this.state.w100 = this.state.w94 ^ this.state.w100;
        this.state.w100 = this.state.w45 & (~this.state.w100);
        this.state.w100 = this.state.w74 ^ this.state.w100;
        // w10 changes here. Reads of w10 in the w6 block above saw its entry value, while the w43
        // step near the end sees this new one, so moving either read across this line changes the
        // result.
        this.state.w10 = this.state.w100 ^ this.state.w10;
        this.state.w71 = this.state.w71 | this.state.w3;
        this.state.w71 = this.state.w155 ^ this.state.w71;
        this.state.w58 = this.state.w71 ^ this.state.w58;
        this.state.w116 = this.state.w58 ^ this.state.w116;
        this.state.w20 = this.state.w116 ^ this.state.w20;
        this.state.w126 = this.state.w3 & (~this.state.w126);
        this.state.w126 = this.state.w37 ^ this.state.w126;
        this.state.w151 = this.state.w126 ^ this.state.w151;
        this.state.w151 = this.state.w45 & this.state.w151;
        this.state.w118 = this.state.w3 | this.state.w118;
        this.state.w118 = this.state.w113 ^ this.state.w118;
        this.state.w118 = (~this.state.w118) & this.state.w53;
        this.state.w118 = this.state.w132 ^ this.state.w118;
        this.state.w118 = (~this.state.w118) & this.state.w45;
        this.state.w119 = this.state.w3 & this.state.w119;
        this.state.w119 = this.state.w104 ^ this.state.w119;
        this.state.w102 = this.state.w119 ^ this.state.w102;
        this.state.w151 = this.state.w102 ^ this.state.w151;
        this.state.w7 = this.state.w151 ^ this.state.w7;
        this.state.w104 = this.state.w104 ^ this.state.w3;
        this.state.w127 = this.state.w104 ^ this.state.w127;
        this.state.w118 = this.state.w127 ^ this.state.w118;
        // w5 is updated here, after its reads in the first w25 block; the w5 and w25 terms formed
        // after w25's second update further down read this new w5.
        this.state.w5 = this.state.w118 ^ this.state.w5;
        this.state.w1 = this.state.w42 & this.state.w1;
        this.state.w1 = this.state.w50 ^ this.state.w1;
        this.state.w1 = this.state.w124 & this.state.w1;
        this.state.w1 = this.state.w64 ^ this.state.w1;
        this.state.w140 = this.state.w42 & (~this.state.w140);
        this.state.w140 = this.state.w131 ^ this.state.w140;
        this.state.w140 = this.state.w124 & this.state.w140;
        this.state.w158 = this.state.w42 & (~this.state.w158);
        this.state.w158 = this.state.w143 ^ this.state.w158;
        this.state.w140 = this.state.w158 ^ this.state.w140;
        this.state.w140 = this.state.w140 | this.state.w34;
        this.state.w140 = this.state.w1 ^ this.state.w140;
        // w47 is assigned only here and immediately gates the w56, w83, w73 and w148 results from
        // the w63 block before they fold into other words.
        this.state.w47 = this.state.w140 ^ this.state.w47;
        this.state.w56 = this.state.w47 & this.state.w56;
        this.state.w56 = this.state.w43 ^ this.state.w56;
        this.state.w56 = this.state.w56 ^ this.state.w60;
        this.state.w83 = this.state.w47 & (~this.state.w83);
        this.state.w83 = this.state.w107 ^ this.state.w83;
        this.state.w19 = this.state.w83 ^ this.state.w19;
        this.state.w73 = this.state.w47 & this.state.w73;
        this.state.w73 = this.state.w117 ^ this.state.w73;
        // w124 is overwritten here, and every read of w124 in the method is above this line, so
        // all those masks use its entry value.
        this.state.w124 = this.state.w73 ^ this.state.w124;
        this.state.w148 = this.state.w47 & (~this.state.w148);
        this.state.w148 = this.state.w146 ^ this.state.w148;
        this.state.w0 = this.state.w148 ^ this.state.w0;
        this.state.w120 = this.state.w42 & this.state.w120;
        this.state.w120 = this.state.w111 ^ this.state.w120;
        this.state.w120 = this.state.w34 | this.state.w120;
        this.state.w120 = this.state.w70 ^ this.state.w120;
        // w24 is assigned only here; with w84 it yields parts such as ~w24 & w84 and w84 & w24,
        // and (w84 & w24) ^ w24 reduces to w24 & ~w84: for w24 = 1100 and w84 = 1010 that is 1000
        // ^ 1100 = 0100.
        this.state.w24 = this.state.w120 ^ this.state.w24;
        this.state.w120 = (~this.state.w24) & this.state.w84;
        this.state.w70 = this.state.w84 & this.state.w24;
        this.state.w70 = this.state.w24 ^ this.state.w70;
        this.state.w70 = this.state.w29 | this.state.w70;
        // w27 at this point is the w27 & ~w35 value from earlier. With w14 as just updated, (~w13
        // & w14) ^ w14 reduces to w14 & w13: for w14 = 1100 and w13 = 1010, ~w13 & w14 = 0100 and
        // 0100 ^ 1100 = 1000.
        this.state.w14 = this.state.w27 ^ this.state.w14;
        this.state.w27 = (~this.state.w13) & this.state.w14;
        this.state.w27 = this.state.w14 ^ this.state.w27;
        this.state.w27 = this.state.w23 | this.state.w27;
        this.state.w27 = this.state.w108 ^ this.state.w27;
        // w44 is assigned only here; the block below splits it against w122, w9, w60 and w52, none
        // of which are written in the method. (w9 | w23) ^ w23 on the coming lines is w9 & ~w23.
        this.state.w44 = this.state.w27 ^ this.state.w44;
        this.state.w27 = (~this.state.w9) & this.state.w44;
        this.state.w108 = this.state.w122 | this.state.w44;
        this.state.w23 = this.state.w122 ^ this.state.w44;
        this.state.w14 = this.state.w9 | this.state.w23;
        this.state.w14 = this.state.w23 ^ this.state.w14;
        this.state.w14 = this.state.w14 & (~this.state.w60);
        this.state.w14 = this.state.w52 & (~this.state.w14);
        this.state.w111 = this.state.w9 | this.state.w23;
        this.state.w148 = (~this.state.w122) & this.state.w44;
        this.state.w146 = (~this.state.w9) & this.state.w148;
        this.state.w146 = this.state.w108 ^ this.state.w146;
        this.state.w146 = (~this.state.w60) & this.state.w146;
        this.state.w146 = this.state.w27 ^ this.state.w146;
        this.state.w146 = this.state.w52 & (~this.state.w146);
        this.state.w27 = (~this.state.w9) & this.state.w148;
        this.state.w27 = this.state.w148 ^ this.state.w27;
        this.state.w27 = this.state.w27 & this.state.w60;
        this.state.w73 = this.state.w122 & (~this.state.w44);
        this.state.w117 = this.state.w73 ^ this.state.w9;
        this.state.w83 = this.state.w9 | this.state.w73;
        this.state.w83 = this.state.w122 ^ this.state.w83;
        this.state.w157 = this.state.w83 ^ this.state.w157;
        this.state.w157 = this.state.w52 & (~this.state.w157);
        this.state.w83 = this.state.w9 | this.state.w73;
        this.state.w83 = this.state.w148 ^ this.state.w83;
        this.state.w148 = this.state.w44 | this.state.w73;
        this.state.w107 = this.state.w148 & (~this.state.w9);
        this.state.w107 = this.state.w44 ^ this.state.w107;
        this.state.w107 = (~this.state.w60) & this.state.w107;
        this.state.w107 = this.state.w117 ^ this.state.w107;
        this.state.w146 = this.state.w107 ^ this.state.w146;
        this.state.w111 = this.state.w148 ^ this.state.w111;
        this.state.w148 = this.state.w60 | this.state.w111;
        this.state.w148 = this.state.w117 ^ this.state.w148;
        this.state.w14 = this.state.w148 ^ this.state.w14;
        // (w73 & ~w9) ^ w73 reduces to w73 & w9: with w73 = 0110 and w9 = 0011 it is 0100 ^ 0110 =
        // 0010.
        this.state.w148 = this.state.w73 & (~this.state.w9);
        this.state.w148 = this.state.w73 ^ this.state.w148;
        this.state.w98 = this.state.w148 ^ this.state.w98;
        this.state.w98 = this.state.w52 & this.state.w98;
        this.state.w98 = this.state.w27 ^ this.state.w98;
        this.state.w98 = this.state.w36 | this.state.w98;
        this.state.w27 = this.state.w9 | this.state.w73;
        this.state.w27 = this.state.w60 | this.state.w27;
        this.state.w27 = this.state.w9 ^ this.state.w27;
        this.state.w27 = this.state.w52 & this.state.w27;
        this.state.w148 = this.state.w9 | this.state.w73;
        this.state.w148 = this.state.w108 ^ this.state.w148;
        this.state.w161 = this.state.w148 ^ this.state.w161;
        this.state.w157 = this.state.w161 ^ this.state.w157;
        this.state.w157 = (~this.state.w36) & this.state.w157;
        this.state.w157 = this.state.w14 ^ this.state.w157;
        // w15 is assigned only here and joins w24, w84, w51, w121, w154 and w29 in the long run of
        // combinations below. ~(w51 & w15) & w15, formed into w64, is w15 & ~w51, the same bits
        // w117 receives later.
        this.state.w15 = this.state.w157 ^ this.state.w15;
        this.state.w157 = this.state.w15 ^ this.state.w24;
        this.state.w14 = (~this.state.w157) & this.state.w84;
        this.state.w14 = this.state.w29 | this.state.w14;
        this.state.w161 = this.state.w84 & this.state.w157;
        this.state.w108 = (~this.state.w157) & this.state.w84;
        this.state.w117 = (~this.state.w15) & this.state.w84;
        this.state.w107 = this.state.w15 ^ this.state.w121;
        this.state.w107 = this.state.w154 | this.state.w107;
        this.state.w43 = this.state.w51 ^ this.state.w15;
        this.state.w140 = (~this.state.w154) & this.state.w43;
        this.state.w1 = this.state.w43 ^ this.state.w121;
        this.state.w158 = (~this.state.w24) & this.state.w15;
        this.state.w158 = this.state.w84 & this.state.w158;
        this.state.w143 = this.state.w51 & this.state.w15;
        this.state.w131 = this.state.w121 & this.state.w143;
        this.state.w131 = this.state.w143 ^ this.state.w131;
        this.state.w131 = this.state.w154 | this.state.w131;
        this.state.w64 = (~this.state.w143) & this.state.w15;
        this.state.w118 = (~this.state.w64) & this.state.w121;
        this.state.w118 = this.state.w43 ^ this.state.w118;
        this.state.w127 = this.state.w64 ^ this.state.w121;
        this.state.w104 = (~this.state.w127) & this.state.w154;
        this.state.w127 = this.state.w127 ^ this.state.w154;
        this.state.w151 = this.state.w143 ^ this.state.w121;
        this.state.w102 = this.state.w121 & this.state.w143;
        this.state.w102 = (~this.state.w154) & this.state.w102;
        this.state.w119 = (~this.state.w143) & this.state.w121;
        this.state.w132 = (~this.state.w15) & this.state.w121;
        this.state.w132 = this.state.w43 ^ this.state.w132;
        this.state.w132 = this.state.w132 & this.state.w154;
        this.state.w43 = this.state.w15 & this.state.w24;
        this.state.w113 = (~this.state.w43) & this.state.w84;
        this.state.w113 = this.state.w43 ^ this.state.w113;
        this.state.w117 = this.state.w43 ^ this.state.w117;
        this.state.w117 = (~this.state.w29) & this.state.w117;
        this.state.w108 = this.state.w43 ^ this.state.w108;
        this.state.w108 = this.state.w29 | this.state.w108;
        this.state.w161 = this.state.w43 ^ this.state.w161;
        this.state.w126 = (~this.state.w161) & this.state.w29;
        this.state.w126 = this.state.w113 ^ this.state.w126;
        this.state.w126 = this.state.w126 & (~this.state.w37);
        this.state.w161 = this.state.w29 & this.state.w161;
        this.state.w43 = (~this.state.w29) & this.state.w43;
        this.state.w116 = this.state.w84 & this.state.w15;
        this.state.w116 = this.state.w157 ^ this.state.w116;
        this.state.w117 = this.state.w116 ^ this.state.w117;
        this.state.w126 = this.state.w117 ^ this.state.w126;
        this.state.w117 = (~this.state.w51) & this.state.w15;
        this.state.w116 = this.state.w117 & this.state.w154;
        this.state.w116 = this.state.w1 ^ this.state.w116;
        this.state.w1 = this.state.w121 & this.state.w117;
        this.state.w140 = this.state.w117 ^ this.state.w140;
        this.state.w140 = this.state.w140 & this.state.w75;
        this.state.w119 = this.state.w117 ^ this.state.w119;
        this.state.w119 = this.state.w119 & this.state.w154;
        this.state.w117 = this.state.w121 & this.state.w15;
        this.state.w117 = this.state.w64 ^ this.state.w117;
        this.state.w157 = this.state.w121 & this.state.w15;
        this.state.w157 = this.state.w143 ^ this.state.w157;
        this.state.w132 = this.state.w157 ^ this.state.w132;
        this.state.w132 = (~this.state.w132) & this.state.w75;
        this.state.w157 = this.state.w15 | this.state.w24;
        this.state.w158 = this.state.w157 ^ this.state.w158;
        this.state.w14 = this.state.w158 ^ this.state.w14;
        this.state.w158 = (~this.state.w24) & this.state.w157;
        this.state.w158 = (~this.state.w158) & this.state.w84;
        this.state.w58 = this.state.w29 | this.state.w157;
        this.state.w58 = this.state.w113 ^ this.state.w58;
        this.state.w58 = (~this.state.w37) & this.state.w58;
        this.state.w157 = this.state.w157 & this.state.w84;
        this.state.w161 = this.state.w157 ^ this.state.w161;
        this.state.w161 = this.state.w161 | this.state.w37;
        this.state.w43 = this.state.w157 ^ this.state.w43;
        this.state.w43 = (~this.state.w37) & this.state.w43;
        this.state.w43 = this.state.w14 ^ this.state.w43;
        // w14 gets the bits of w43 outside w121, and w43 then becomes the bits of w121 where the
        // old w43 was clear; the order matters because the second step overwrites w43.
        this.state.w14 = (~this.state.w121) & this.state.w43;
        this.state.w43 = (~this.state.w43) & this.state.w121;
        this.state.w157 = this.state.w51 | this.state.w15;
        this.state.w113 = (~this.state.w15) & this.state.w157;
        this.state.w99 = this.state.w113 ^ this.state.w99;
        this.state.w99 = (~this.state.w99) & this.state.w154;
        this.state.w99 = this.state.w117 ^ this.state.w99;
        this.state.w99 = (~this.state.w99) & this.state.w75;
        this.state.w117 = (~this.state.w113) & this.state.w121;
        this.state.w117 = this.state.w143 ^ this.state.w117;
        this.state.w117 = (~this.state.w117) & this.state.w154;
        this.state.w71 = (~this.state.w113) & this.state.w154;
        this.state.w155 = (~this.state.w113) & this.state.w75;
        this.state.w155 = this.state.w127 ^ this.state.w155;
        this.state.w1 = this.state.w157 ^ this.state.w1;
        this.state.w71 = this.state.w1 ^ this.state.w71;
        this.state.w1 = this.state.w121 & this.state.w157;
        this.state.w1 = this.state.w113 ^ this.state.w1;
        this.state.w117 = this.state.w1 ^ this.state.w117;
        this.state.w99 = this.state.w117 ^ this.state.w99;
        this.state.w117 = this.state.w121 & this.state.w157;
        this.state.w117 = this.state.w15 ^ this.state.w117;
        this.state.w119 = this.state.w117 ^ this.state.w119;
        this.state.w140 = this.state.w119 ^ this.state.w140;
        this.state.w140 = this.state.w33 & (~this.state.w140);
        this.state.w140 = this.state.w155 ^ this.state.w140;
        // w25 is updated a second time, and the terms below (w5 & w25, w5 | w25, w5 ^ w25 and the
        // one-sided ANDs) see the new w25 and new w5. w25 & ~(w5 & w25) is w25 & ~w5, and ~w25 &
        // (w5 | w25) is w5 & ~w25, the bits w127 also gets: for w5 = 1100 and w25 = 1010 these are
        // 0010 and 0100.
        this.state.w25 = this.state.w140 ^ this.state.w25;
        this.state.w140 = this.state.w5 & this.state.w25;
        this.state.w140 = this.state.w25 & (~this.state.w140);
        this.state.w155 = this.state.w5 | this.state.w25;
        this.state.w119 = (~this.state.w25) & this.state.w155;
        this.state.w1 = this.state.w5 ^ this.state.w25;
        this.state.w113 = (~this.state.w5) & this.state.w25;
        this.state.w127 = (~this.state.w25) & this.state.w5;
        this.state.w107 = this.state.w117 ^ this.state.w107;
        this.state.w132 = this.state.w107 ^ this.state.w132;
        this.state.w132 = this.state.w33 & (~this.state.w132);
        this.state.w132 = this.state.w99 ^ this.state.w132;
        // w9 is XORed directly into w132; w99 and w107 then hold the bits of w132 outside and
        // inside w56.
        this.state.w132 = this.state.w132 ^ this.state.w9;
        this.state.w99 = (~this.state.w56) & this.state.w132;
        this.state.w107 = this.state.w56 & this.state.w132;
        this.state.w157 = this.state.w121 & this.state.w157;
        this.state.w157 = this.state.w51 ^ this.state.w157;
        this.state.w102 = this.state.w157 ^ this.state.w102;
        this.state.w102 = (~this.state.w102) & this.state.w75;
        this.state.w102 = this.state.w116 ^ this.state.w102;
        this.state.w116 = this.state.w51 & (~this.state.w15);
        this.state.w116 = this.state.w121 & this.state.w116;
        this.state.w116 = this.state.w15 ^ this.state.w116;
        this.state.w116 = this.state.w154 & this.state.w116;
        this.state.w116 = this.state.w118 ^ this.state.w116;
        this.state.w116 = this.state.w75 & this.state.w116;
        this.state.w116 = this.state.w71 ^ this.state.w116;
        this.state.w71 = (~this.state.w15) & this.state.w24;
        this.state.w120 = this.state.w71 ^ this.state.w120;
        this.state.w108 = this.state.w120 ^ this.state.w108;
        this.state.w58 = this.state.w108 ^ this.state.w58;
        this.state.w108 = this.state.w58 | this.state.w121;
        this.state.w108 = this.state.w126 ^ this.state.w108;
        this.state.w108 = this.state.w108 ^ this.state.w52;
        this.state.w120 = (~this.state.w108) & this.state.w56;
        this.state.w58 = this.state.w121 & this.state.w58;
        this.state.w58 = this.state.w126 ^ this.state.w58;
        // w62 is updated here, after every mask that used it above, so all those earlier steps
        // read its entry value.
        this.state.w62 = this.state.w58 ^ this.state.w62;
        this.state.w158 = this.state.w71 ^ this.state.w158;
        this.state.w70 = this.state.w158 ^ this.state.w70;
        this.state.w161 = this.state.w70 ^ this.state.w161;
        this.state.w43 = this.state.w161 ^ this.state.w43;
        // w34 changes here, and its earlier uses in the w42 block saw the entry value. w0 & ~w34
        // is formed into three words, and w43 is further restricted to the updated w10.
        this.state.w34 = this.state.w43 ^ this.state.w34;
        this.state.w43 = this.state.w0 & (~this.state.w34);
        this.state.w43 = this.state.w43 & this.state.w10;
        this.state.w70 = this.state.w0 & this.state.w34;
        this.state.w158 = this.state.w0 & (~this.state.w34);
        this.state.w71 = this.state.w0 & (~this.state.w34);
        this.state.w14 = this.state.w161 ^ this.state.w14;
        // w149 and then w135 are updated from the w14 chain, after all their reads in the w6
        // block; w14 = w149 | w135 reads both new values.
        this.state.w149 = this.state.w14 ^ this.state.w149;
        this.state.w14 = (~this.state.w15) & this.state.w121;
        this.state.w14 = this.state.w143 ^ this.state.w14;
        this.state.w14 = (~this.state.w14) & this.state.w154;
        this.state.w14 = this.state.w151 ^ this.state.w14;
        this.state.w14 = (~this.state.w14) & this.state.w75;
        this.state.w14 = this.state.w131 ^ this.state.w14;
        this.state.w14 = this.state.w33 & this.state.w14;
        this.state.w14 = this.state.w102 ^ this.state.w14;
        this.state.w135 = this.state.w14 ^ this.state.w135;
        this.state.w14 = this.state.w149 | this.state.w135;
        this.state.w102 = (~this.state.w15) & this.state.w121;
        this.state.w102 = this.state.w64 ^ this.state.w102;
        this.state.w104 = this.state.w102 ^ this.state.w104;
        this.state.w104 = (~this.state.w104) & this.state.w75;
        this.state.w104 = this.state.w157 ^ this.state.w104;
        this.state.w104 = this.state.w33 & (~this.state.w104);
        this.state.w104 = this.state.w116 ^ this.state.w104;
        // w46 receives its update here, after serving as an input at the very start of the method,
        // so the value read at the start is the entry one.
        this.state.w46 = this.state.w104 ^ this.state.w46;
        this.state.w148 = this.state.w52 & this.state.w148;
        this.state.w73 = this.state.w9 | this.state.w73;
        this.state.w73 = this.state.w23 ^ this.state.w73;
        this.state.w23 = this.state.w60 & this.state.w73;
        this.state.w23 = this.state.w111 ^ this.state.w23;
        this.state.w148 = this.state.w23 ^ this.state.w148;
        this.state.w148 = this.state.w148 | this.state.w36;
        this.state.w148 = this.state.w146 ^ this.state.w148;
        // w115 is assigned only here and, with w96 and w89, drives the final block. With w148 =
        // ~w96 & w115, (~w148) & w115 reduces to w115 & w96: for w115 = 1100 and w96 = 1010, w148
        // = 0100 and w23 = 1000.
        this.state.w115 = this.state.w148 ^ this.state.w115;
        this.state.w148 = (~this.state.w96) & this.state.w115;
        this.state.w146 = this.state.w89 | this.state.w148;
        this.state.w23 = (~this.state.w148) & this.state.w115;
        this.state.w111 = this.state.w89 | this.state.w23;
        this.state.w104 = this.state.w89 | this.state.w23;
        this.state.w104 = this.state.w148 ^ this.state.w104;
        this.state.w116 = this.state.w134 & (~this.state.w104);
        this.state.w101 = this.state.w148 ^ this.state.w101;
        this.state.w148 = this.state.w101 & this.state.w134;
        this.state.w157 = (~this.state.w89) & this.state.w115;
        this.state.w157 = this.state.w96 ^ this.state.w157;
        this.state.w102 = this.state.w96 ^ this.state.w115;
        this.state.w80 = this.state.w102 ^ this.state.w80;
        this.state.w64 = (~this.state.w134) & this.state.w80;
        this.state.w64 = this.state.w125 ^ this.state.w64;
        this.state.w64 = (~this.state.w22) & this.state.w64;
        this.state.w102 = this.state.w89 | this.state.w102;
        this.state.w116 = this.state.w102 ^ this.state.w116;
        // w125 = w115 | w96 and w131 = w96 & ~w115 replace what these words held; the earlier w125
        // was already consumed by the w64 step above, which must stay before this line.
        this.state.w125 = this.state.w115 | this.state.w96;
        this.state.w131 = (~this.state.w115) & this.state.w96;
        this.state.w151 = this.state.w131 & this.state.w134;
        this.state.w151 = this.state.w96 ^ this.state.w151;
        this.state.w151 = (~this.state.w22) & this.state.w151;
        this.state.w143 = (~this.state.w89) & this.state.w131;
        this.state.w143 = (~this.state.w143) & this.state.w134;
        this.state.w143 = this.state.w80 ^ this.state.w143;
        this.state.w48 = this.state.w143 ^ this.state.w48;
        this.state.w106 = this.state.w131 ^ this.state.w106;
        this.state.w106 = (~this.state.w106) & this.state.w134;
        this.state.w106 = this.state.w67 ^ this.state.w106;
        this.state.w106 = (~this.state.w22) & this.state.w106;
        this.state.w111 = this.state.w131 ^ this.state.w111;
        // w89 | w131 is formed twice because w67 is overwritten between the two uses: the first
        // copy goes through w125 and w134 into w64, the second through ~w134 into the w162 chain.
        this.state.w67 = this.state.w89 | this.state.w131;
        this.state.w67 = this.state.w125 ^ this.state.w67;
        this.state.w67 = this.state.w67 & this.state.w134;
        this.state.w67 = this.state.w104 ^ this.state.w67;
        this.state.w64 = this.state.w67 ^ this.state.w64;
        // The two final masks are complementary in w63: the w64 result keeps only bits where w63
        // is clear, and the w162 result on the last step only bits where w63 is set. Example w63 =
        // 1100: a w64 value of 1111 becomes 0011, and a w162 value of 1111 becomes 1100.
        this.state.w64 = (~this.state.w63) & this.state.w64;
        this.state.w67 = this.state.w89 | this.state.w131;
        this.state.w67 = this.state.w134 & (~this.state.w67);
        this.state.w67 = this.state.w111 ^ this.state.w67;
        this.state.w131 = this.state.w115 | this.state.w131;
        this.state.w162 = this.state.w131 ^ this.state.w162;
        this.state.w162 = (~this.state.w134) & this.state.w162;
        this.state.w162 = this.state.w101 ^ this.state.w162;
        this.state.w162 = (~this.state.w22) & this.state.w162;
        this.state.w162 = this.state.w67 ^ this.state.w162;
        this.state.w162 = this.state.w63 & this.state.w162;
    }
}
