/*
 * Decrement that reads the variable's current result, stores that value minus one through the
 * config manager under the variable's name, and returns the old result.
 */
package com.ironsource.adqualitysdk.sdk.expression;

public final class DecrementExpression extends Expression {

    private final Identifier variable;

    public DecrementExpression(Identifier variable) {
        this.variable = variable;
    }

    @Override
    public final EvalResult evaluate(ConfigManager global, EvalSession env) {
        final EvalResult l = variable.run(global, env);
        final Number right = l.getNumber();

        // intValue truncates, so a stored 2.7 is written back as 1.
        global.setVariable(variable.getName(), right.intValue() - 1);

        return l;
    }
}
