/*
 * Java sampler that answers each sample with its two parameters joined by a colon. JMeter calls
 * setupTest once, runTest for each sample and teardownTest at the end. getDefaultParameters
 * declares the two parameter names, each with an empty default.
 */
package test;

import org.apache.jmeter.config.Arguments;
import org.apache.jmeter.protocol.java.sampler.JavaSamplerClient;
import org.apache.jmeter.protocol.java.sampler.JavaSamplerContext;
import org.apache.jmeter.samplers.SampleResult;

public class JmeterTest implements JavaSamplerClient {

    private String interfaceName;//接口名称
    private String methodName;//方法名称

    @Override
    public void setupTest(JavaSamplerContext javaSamplerContext) {
        System.out.print("测试开始");
    }

    @Override
    public SampleResult runTest(JavaSamplerContext javaSamplerContext) {
        SampleResult result = new SampleResult();
        // Both values are read again on every run, so the fields hold only the latest sample's
        // parameters. With the defaults the response is just ":".
        interfaceName = javaSamplerContext.getParameter("interfaceName");
        methodName = javaSamplerContext.getParameter("methodName");
        result.sampleStart();//jmeter 开始统计响应时间标记
        result.setResponseData(interfaceName + ":" + methodName, "UTF-8");
        result.sampleEnd();//jmeter 结束统计响应时间标记
        result.setSuccessful(true);
        result.setResponseCodeOK();
        result.setDataEncoding("UTF-8");
        return result;
    }

    @Override
    public void teardownTest(JavaSamplerContext javaSamplerContext) {
        System.out.print("测试结束");
    }

    @Override
    public Arguments getDefaultParameters() {
        Arguments arguments = new Arguments();
        arguments.addArgument("interfaceName", "");
        arguments.addArgument("methodName", "");
        return arguments;
    }

    public static void main(String[] args) {
        JmeterTest jmeterTest = new JmeterTest();
        // main builds a context from the defaults so that it can call runTest directly, without a
        // JMeter engine.
        JavaSamplerContext javaSamplerContext = new JavaSamplerContext(jmeterTest.getDefaultParameters());
        jmeterTest.runTest(javaSamplerContext);
        jmeterTest.teardownTest(javaSamplerContext);
    }
}
