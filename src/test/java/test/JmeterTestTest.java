/*
 * Calls JmeterTest's runTest directly with a hand-built JavaSamplerContext, outside any running
 * JMeter engine. It checks that the response data is the interface name and the method name joined
 * by a colon, and that the sample is marked successful.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.apache.jmeter.config.Arguments;
import org.apache.jmeter.protocol.java.sampler.JavaSamplerContext;
import org.apache.jmeter.samplers.SampleResult;
import org.junit.jupiter.api.Test;

public class JmeterTestTest {

    @Test
    public void answersInterfaceAndMethodName() {
        Arguments arguments = new Arguments();
        arguments.addArgument("interfaceName", "UserService");
        arguments.addArgument("methodName", "login");
        SampleResult result = new JmeterTest().runTest(new JavaSamplerContext(arguments));
        assertEquals("UserService:login", result.getResponseDataAsString());
        assertTrue(result.isSuccessful());
    }
}
