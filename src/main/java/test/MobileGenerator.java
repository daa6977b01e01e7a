/*
 * JMeter calls setParameters once to keep the optional argument unevaluated, then calls execute on
 * each use of the function. Each call to execute draws a new number, and only then evaluates the
 * stored argument, so a name built from other variables is resolved anew each time. The random
 * source is ThreadLocalRandom, so each JMeter thread draws from its own generator. Nothing is
 * stored when there is no current variables object or the trimmed name is empty.
 */
package test;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.jmeter.engine.util.CompoundVariable;
import org.apache.jmeter.functions.AbstractFunction;
import org.apache.jmeter.functions.InvalidVariableException;
import org.apache.jmeter.samplers.SampleResult;
import org.apache.jmeter.samplers.Sampler;
import org.apache.jmeter.threads.JMeterVariables;

/**
 * JMeter function ${__MobileGenerator(var)}: a random 11-digit mobile number, a prefix 13x, 15x or
 * 18x and eight random digits, also stored in the variable var when a name is given.
 */
public class MobileGenerator extends AbstractFunction {

    private static final String KEY = "__MobileGenerator";
    private static final List<String> desc = Collections.singletonList("变量名(可选)");
    private static final String[] prefixes = {"13", "15", "18"};

    private CompoundVariable variableName = null;

    @Override
    public List<String> getArgumentDesc() {
        return desc;
    }

    @Override
    public String execute(SampleResult previousResult, Sampler currentSampler) throws InvalidVariableException {
        Random random = ThreadLocalRandom.current();
        // The third digit is 0 to 9, and the last eight are zero-padded, so the length is always
        // 11: prefix 15, digit 7 and a draw of 42 give 15700000042.
        String mobile = String.format("%s%d%08d", prefixes[random.nextInt(prefixes.length)],
                random.nextInt(10), random.nextInt(100000000));
        JMeterVariables vars = getVariables();
        if (variableName != null && vars != null) {
            String name = variableName.execute().trim();
            if (name.length() > 0) {
                vars.put(name, mobile);
            }
        }
        return mobile;
    }

    @Override
    public void setParameters(Collection<CompoundVariable> parameters) throws InvalidVariableException {
        // Zero or one argument is accepted; any more fails here, before execute can run.
        checkParameterCount(parameters, 0, 1);
        variableName = parameters.isEmpty() ? null : parameters.iterator().next();
    }

    @Override
    public String getReferenceKey() {
        return KEY;
    }
}
