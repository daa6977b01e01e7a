package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collection;

import org.apache.jmeter.engine.util.CompoundVariable;
import org.apache.jmeter.functions.FunctionTestHelper;
import org.apache.jmeter.junit.JMeterTestCase;
import org.apache.jmeter.threads.JMeterContextService;
import org.apache.jmeter.threads.JMeterVariables;
import org.apache.jmeter.util.JMeterUtils;
import org.junit.jupiter.api.Test;

public class MobileGeneratorTest extends JMeterTestCase {

    static {
        // JMeter registers functions by scanning its search paths, as it scans the jars of lib/ext.
        JMeterUtils.setProperty("search_paths", new File("classes").getAbsolutePath());
    }

    /**
     * Passes "mobile" as the function's only argument: the result is a mobile number, also stored
     * in the thread's variable mobile.
     */
    @Test
    public void test() throws Exception {
        JMeterContextService.getContext().setVariables(new JMeterVariables());
        MobileGenerator mobileGenerator = new MobileGenerator();
        Collection<CompoundVariable> params = FunctionTestHelper.makeParams("mobile", null, null);
        mobileGenerator.setParameters(params);
        String string = mobileGenerator.execute();
        System.out.println(string);
        assertTrue(string.matches("1[358]\\d{9}"), string);
        assertEquals(string, JMeterContextService.getContext().getVariables().get("mobile"));
    }

    @Test
    public void registeredAsAFunction() {
        JMeterContextService.getContext().setVariables(new JMeterVariables());
        String mobile = new CompoundVariable("${__MobileGenerator(m)}").execute();
        assertTrue(mobile.matches("1[358]\\d{9}"), mobile);
        assertEquals(mobile, JMeterContextService.getContext().getVariables().get("m"));
    }

}
