/*
 * Java sampler that applies Calc's add or minus to two integer parameters and reports the outcome
 * in its response code. A computed result is returned as data with code 0000, and an exception
 * caught during the run gives code -1 with the exception's message as data. The parameters are
 * read again on every call to runTest.
 */
package test;

import org.apache.jmeter.config.Arguments;
import org.apache.jmeter.protocol.java.sampler.AbstractJavaSamplerClient;
import org.apache.jmeter.protocol.java.sampler.JavaSamplerContext;
import org.apache.jmeter.samplers.SampleResult;

public class TestCalc extends AbstractJavaSamplerClient {

	private String method; // 方法
	private int x; // 第一个整数类型的数
	private int y;// 第二个整数类型的数
	private String resultData; // 计算结果
	Calc calc = new Calc();

	// 传递给java类中的参数名称
	public Arguments getDefaultParameters() {
		// num2 has no default, so unless the test plan sets it, parseInt receives null and throws,
		// and the run ends with code -1.
		Arguments params = new Arguments();
		params.addArgument("method", "add");
		params.addArgument("num1", "111");
		params.addArgument("num2", null);
		return params;
	}

	public void setupTest(JavaSamplerContext context) {

	}

	public SampleResult runTest(JavaSamplerContext context) {

		SampleResult sr = new SampleResult();
		try {
			/* ----------获取脚本配置的参数值----------------*/
			method = context.getParameter("method");
			// Parsing happens before sampleStart, so the time it takes is not counted in the
			// sample.
			x = Integer.parseInt(context.getParameter("num1", null));
			y = Integer.parseInt(context.getParameter("num2", null));

			/* ----------服务调用逻辑处理----------------*/
			sr.sampleStart();
			// Only "add" and "minus" set a result, so another method leaves it empty and answers
			// -9999; a null method throws here and is reported as code -1.
			resultData = "";
			if (method.equals("add")) {
				resultData = String.valueOf(calc.add(x, y));
			} else if (method.equals("minus")) {
				resultData = String.valueOf(calc.minus(x, y));
			}

			/*----------服务调用的结果---------------*/
			if (resultData != null && resultData.length() > 0) {
				// 请求成功
				sr.setResponseData(resultData, null);
				sr.setResponseCode("0000");
				sr.setContentType("text");
				sr.setSuccessful(true);
				sr.setResponseMessage("方法执行成功！");
			} else {
				// 请求成功，但是未获取到有效数据
				sr.setResponseData(resultData, null);
				sr.setResponseCode("-9999");
				sr.setContentType("text");
				sr.setSuccessful(false);
				sr.setResponseMessage("方法执行失败！");
			}
		} catch (Exception e) {
			sr.setResponseData(e.getMessage(), null);
			e.printStackTrace();
			sr.setResponseCode("-1");
			sr.setContentType("text");
			sr.setSuccessful(false);
			sr.setResponseMessage("捕获异常！");
		} finally {
			// 统计结束时间
			sr.sampleEnd();
		}
		return sr;

	}

	public void teardownTest(JavaSamplerContext context) {
	}

}
