/*
 * divide() gives the quotient to four places, rounding half up: 1/3 gives "0.3333" and 2/3 gives
 * "0.6667". multiply() parses two decimal strings: "0.6667" times "100" at scale 1 gives "66.7". A
 * divisor of 0 throws ArithmeticException.
 */
package cece.shar.xingzuo.repository;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 进度条百分比的十进制运算，结果以字符串返回。
 */
public class ProgressFormats {
    private static final int DIVIDE_SCALE = 4;

    public static String divide(int dividend, int divisor) {
        return BigDecimal.valueOf(dividend)
                .divide(BigDecimal.valueOf(divisor), DIVIDE_SCALE, RoundingMode.HALF_UP)
                .toPlainString();
    }

    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b))
                .setScale(scale, RoundingMode.HALF_UP)
                .toPlainString();
    }
}
