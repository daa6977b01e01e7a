/*
 * Calls TestCalc's runTest with the JavaSamplerContext a Java Request sampler would get, built
 * from the arguments method, num1 and num2. It checks the response code, the data and the success
 * flag for three outcomes: a computed result, an unknown method and a number that cannot be
 * parsed.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.jmeter.config.Arguments;
import org.apache.jmeter.protocol.java.sampler.JavaSamplerContext;
import org.apache.jmeter.samplers.SampleResult;
import org.junit.jupiter.api.Test;

public class TestCalcTest {

    /**
     * One instance serves every call in a test, so the second test can show that an earlier good
     * run leaves no result behind.
     */
    private final TestCalc calc = new TestCalc();

    private SampleResult run(String method, String num1, String num2) {
        Arguments params = new Arguments();
        params.addArgument("method", method);
        params.addArgument("num1", num1);
        params.addArgument("num2", num2);
        return calc.runTest(new JavaSamplerContext(params));
    }

    @Test
    public void addAndMinusAnswerTheirResult() {
        SampleResult sum = run("add", "111", "222");
        assertEquals("333", sum.getResponseDataAsString());
        assertEquals("0000", sum.getResponseCode());
        assertTrue(sum.isSuccessful());
        SampleResult difference = run("minus", "5", "9");
        assertEquals("-4", difference.getResponseDataAsString());
        assertEquals("0000", difference.getResponseCode());
    }

    @Test
    public void anotherMethodFailsEvenAfterAResult() {
        run("add", "1", "2");
        // An unknown method name gives -9999 and its message, even though the add just before it
        // gave 0000 on the same instance.
        SampleResult result = run("times", "1", "2");
        assertEquals("-9999", result.getResponseCode());
        assertEquals("方法执行失败！", result.getResponseMessage());
        assertFalse(result.isSuccessful());
    }

    @Test
    public void aNumberThatIsNotWholeIsAnException() {
        // 1.5 is not a whole number, so parsing it fails and the run reports -1, not the -9999
        // used for an unknown method.
        SampleResult result = run("add", "1.5", "2");
        assertEquals("-1", result.getResponseCode());
        assertFalse(result.isSuccessful());
    }
}
