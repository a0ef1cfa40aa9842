package ruletests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LangRulesTest {
    @Test
    void badDecodeArgReportsMalformedArgumentsOnly() {
        String out = Reports.of(() -> {
            Integer.decode("0");
            Integer.decode("-0");
            Integer.decode("+0x1F");
            Integer.decode("017");
        });
        assertEquals(0, Reports.count(out, "Integer_BadDecodeArg"), out);
        out = Reports.of(() -> assertThrows(NumberFormatException.class, () -> Integer.decode("0x-5")));
        assertEquals(1, Reports.count(out, "Integer_BadDecodeArg"), out);
    }
}
