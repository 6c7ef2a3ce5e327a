/*
 * Blocks an order-detail route unless its extras carry an "orderId" key. intercept returns true to
 * stop when the extras or the key are missing, and false otherwise, including when the stored id
 * is null or empty.
 */
package com.garmetro.didi.global.merchant.common.interceptor;

import com.didi.soda.router.InterceptorChain;
import com.didi.soda.router.Request;
import com.didi.soda.router.RouteInterceptor;

/**
 * 处理传入的orderId
 */
public class OrderDetailInterceptor implements RouteInterceptor {


    @Override
    public boolean intercept(final Request request, final InterceptorChain chain) {
        if (request.getExtras() == null || !request.getExtras().containsKey("orderId")) {
            return true;
        }
        String orderId = request.getExtras().getString("orderId");
        if(orderId == null || orderId.isEmpty()){
            try {
                request.getExtras().remove("orderId");
                request.getExtras().putString("orderId", orderId);
            }catch (NumberFormatException e){
                return true;
            }
        }

        return false;
    }

}
