/*
 * Treats CipherState as a set of public int words, filled from seeded Random instances so that
 * runs repeat. Each stage is built from a state through the STAGES constructors and changes that
 * state in place. One test checks the words BitsliceRound2 leaves. Another mixes two random states
 * bit by bit with a mask, runs every stage on both states and on the mix, and requires the mixed
 * result to equal the same mix of the two results. That holds only if each output bit depends only
 * on input bits at the same position. A third checks the last word RoundFunction writes.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class CipherStagesTest {
    /**
     * Every public field of CipherState, each one read and written through getInt and setInt.
     */
    private static final Field[] WORDS = CipherState.class.getFields();

    private static CipherState randomState(Random random) throws Exception {
        CipherState state = new CipherState();
        for (Field word : WORDS) {
            word.setInt(state, random.nextInt());
        }
        return state;
    }

    /**
     * Eight stage constructors, each taking the state to transform in place.
     */
    private static final Function<CipherState, BlockTransform>[] STAGES = stages();

    @SuppressWarnings("unchecked")
    private static Function<CipherState, BlockTransform>[] stages() {
        return new Function[] {
            (Function<CipherState, BlockTransform>) BitsliceRound::new,
            (Function<CipherState, BlockTransform>) BitsliceRound2::new,
            (Function<CipherState, BlockTransform>) BitsliceTransform::new,
            (Function<CipherState, BlockTransform>) BitsliceTransform2::new,
            (Function<CipherState, BlockTransform>) CipherStateTransform::new,
            (Function<CipherState, BlockTransform>) RoundFunction::new,
            (Function<CipherState, BlockTransform>) RoundPermutation::new,
            (Function<CipherState, BlockTransform>) SerpentSboxTransform::new,
        };
    }

    @Test
    public void bitsliceRound2LeavesTheDocumentedWords() throws Exception {
        CipherState state = randomState(new Random(1));
        // Both arrays are passed as null to this stage.
        new BitsliceRound2(state).transform(null, null);
        // The two words with N & ~F and the two with N & F come from the same N and F read after
        // the transform.
        assertEquals(state.N & ~state.F, state.bt);
        assertEquals(state.N & ~state.F, state.bv);
        assertEquals(state.N & state.F, state.bo);
        assertEquals(state.N & state.F, state.W);
    }

    @Test
    public void everyStageWorksOnEachBitLaneAlone() throws Exception {
        Random random = new Random(2);
        // Mask bits set to 1 take a word's bits from first, and the rest come from second.
        int mask = 0x5A3C96F1;
        for (Function<CipherState, BlockTransform> stage : STAGES) {
            CipherState first = randomState(random);
            CipherState second = randomState(random);
            CipherState mixed = new CipherState();
            for (Field word : WORDS) {
                // The mixed input takes each bit from first where the mask is 1 and from second
                // where it is 0.
                word.setInt(mixed, (word.getInt(first) & mask) | (word.getInt(second) & ~mask));
            }
            stage.apply(first).transform(null, null);
            stage.apply(second).transform(null, null);
            stage.apply(mixed).transform(null, null);
            for (Field word : WORDS) {
                // A stage that carries bits across positions, for example by shift or addition,
                // would break this equality.
                int expected = (word.getInt(first) & mask) | (word.getInt(second) & ~mask);
                assertEquals(word.getName(), expected, word.getInt(mixed));
            }
        }
    }

    @Test
    public void roundFunctionEndsWithTheComplementOfR185() throws Exception {
        CipherState state = randomState(new Random(3));
        // Zero-filled 16-byte arrays serve as the two buffers.
        new RoundFunction(state).transform(new byte[16], new byte[16]);
        assertEquals(~state.r185, state.r8);
    }
}
