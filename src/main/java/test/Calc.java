/*
 * Plain int addition and subtraction; a result past the int range wraps around without any error.
 */
package test;

/**
 * The arithmetic that TestCalc runs for its methods add and minus.
 */
public class Calc {

    public int add(int x, int y) {
        return x + y;
    }

    public int minus(int x, int y) {
        return x - y;
    }
}
