package test;

import java.util.Collection;

import org.apache.jmeter.engine.util.CompoundVariable;
import org.apache.jmeter.functions.FunctionTestHelper;
import org.apache.jmeter.junit.JMeterTestCase;

public class MobileGeneratorTest extends JMeterTestCase {

    /**
     * Passes "mobile" and two nulls as the function's arguments and prints the result without
     * asserting anything.
     */
    public void test() throws Exception {
        MobileGenerator mobileGenerator = new MobileGenerator();
        Collection<CompoundVariable> params = FunctionTestHelper.makeParams("mobile", null, null);
        mobileGenerator.setParameters(params);
        String string = mobileGenerator.execute();
        System.out.println(string);
    }

}
