package com.dranotia.mse.lpm.psparser.ps;

/**
 * {@link OperandStack} provides a stack-like structure that can contain
 * operands/values from the current PS.
 */
public class OperandStack extends PSStack {



}
