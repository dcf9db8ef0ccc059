import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void replacesEveryOccurrenceEvenWhenTheReplacementHoldsTheTarget() {
        // Each "a" in "banana" becomes "aa". The result shows that inserted text is not scanned
        // again.
        assertEquals("baanaanaa", StringUtil.replaceAll("aa", "a", "banana", 0x23));
    }
}
