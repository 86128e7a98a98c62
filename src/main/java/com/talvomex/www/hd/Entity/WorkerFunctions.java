/*
 * Pairs a function number with a function name, both Strings, in a mutable bean.
 */
package com.talvomex.www.hd.Entity;

public class WorkerFunctions {
    /**
     * FunctionNo stays text, so a value like "07" keeps its leading zero and does not equal "7".
     */
    String FunctionNo;
    String FunctionName;

    public WorkerFunctions(String functionNo, String functionName) {
        FunctionNo = functionNo;
        FunctionName = functionName;
    }

    public WorkerFunctions(){

    }

    public String getFunctionNo() {
        return FunctionNo;
    }

    public void setFunctionNo(String functionNo) {
        FunctionNo = functionNo;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }
}
