/*
 * Stand-in for JMeter's own test helper of the same name, which JMeter publishes in no artifact.
 * It holds only what MobileGeneratorTest calls; the build adds stubs/ to the test sources only.
 */
package org.apache.jmeter.functions;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.jmeter.engine.util.CompoundVariable;

public class FunctionTestHelper {

    /** The arguments that are not null, in their order, as a function's parameters. */
    public static Collection<CompoundVariable> makeParams(String p1, String p2, String p3) {
        Collection<CompoundVariable> params = new ArrayList<>();
        for (String p : new String[] {p1, p2, p3}) {
            if (p != null) {
                params.add(new CompoundVariable(p));
            }
        }
        return params;
    }
}
