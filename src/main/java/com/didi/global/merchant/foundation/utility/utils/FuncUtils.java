/*
 * Minimal functional types: Func1 maps one parameter to a result, as the providers in
 * ConditionalFuncUtils do, FuncVoid1 consumes one, and Tuple2 is a mutable pair with public
 * fields.
 */
package com.didi.global.merchant.foundation.utility.utils;

public class FuncUtils {

    public interface Func1<Return, Param> {
        Return apply(Param param);
    }

    public interface FuncVoid1<Param> {
        void apply(Param param);
    }

    public static class Tuple2<Param1, Param2> {

        public Param1 param1;
        public Param2 param2;

        public Tuple2(Param1 param1, Param2 param2) {
            this.param1 = param1;
            this.param2 = param2;
        }
    }

}
