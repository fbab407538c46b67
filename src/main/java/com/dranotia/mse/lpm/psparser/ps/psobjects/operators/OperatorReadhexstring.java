package com.dranotia.mse.lpm.psparser.ps.psobjects.operators;

import com.dranotia.mse.lpm.psparser.jobparser.ParserData;
import com.dranotia.mse.lpm.psparser.ps.ExecutionEnvironment;
import com.dranotia.mse.lpm.psparser.ps.ScannerUtilityMethods;
import com.dranotia.mse.lpm.psparser.ps.psobjects.PSObjects;

import java.nio.MappedByteBuffer;

/**
 * file string readhexstring: decodes hex digit pairs from the job position, skipping white space,
 * until the string is filled or another byte is met; pushes the bytes and whether the string was
 * filled, and returns the position after the digits read.
 */
public class OperatorReadhexstring extends PSOperator {

    public OperatorReadhexstring() {
        super();
    }

    @Override
    public int execute(ExecutionEnvironment executionEnvironment, ParserData parserData, MappedByteBuffer buffer, int location, int endLoopPosition) {
        int size = popReadOperands(executionEnvironment);
        int limit = Math.min(endLoopPosition, buffer.limit());
        int position = location;
        int high = -1;
        StringBuilder data = new StringBuilder(size);
        for (; data.length() < size && position < limit; position++) {
            int b = buffer.get(position) & 0xFF;
            if (ScannerUtilityMethods.isHexDigit(b)) {
                int digit = Character.digit(b, 16);
                if (high < 0) {
                    high = digit;
                } else {
                    data.append((char) (high * 16 + digit));
                    high = -1;
                }
            } else if (!ScannerUtilityMethods.isWhitespace(b)) {
                break;
            }
        }
        pushReadResult(executionEnvironment, data, data.length() == size);
        return position;
    }

    @Override
    public PSObjects doClone() {
        return new OperatorReadhexstring();
    }
}
