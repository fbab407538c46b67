package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * file string readline: reads the bytes up to the next CR, LF or CR LF, which is consumed; pushes
 * them and whether a line end was found, and returns the position after it.
 */
public class OperatorReadline extends PSOperator {

    public OperatorReadline() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        popReadOperands(executionEnvironment);
        int limit = Math.min(endLoopPosition, buffer.limit());
        int position = location;
        StringBuilder line = new StringBuilder();
        while (position < limit && buffer.get(position) != '\r' && buffer.get(position) != '\n') {
            line.append((char) (buffer.get(position++) & 0xFF));
        }
        boolean lineEnd = position < limit;
        if (lineEnd && buffer.get(position++) == '\r' && position < limit && buffer.get(position) == '\n') {
            position++;
        }
        pushReadResult(executionEnvironment, line, lineEnd);
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorReadline();
    }
}
