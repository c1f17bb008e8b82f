/*
 * Netty inbound handler for the TCP client channel. It logs when the connection opens and closes.
 * It closes the context on any exception, on inactivity and on handler removal.
 */
package com.priralio.qcappdiagnose.framework.netty.tcp;

import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class ClientHandler extends SimpleChannelInboundHandler {
    public static final String TAG = "ClientHandler";
    @Override
    public void channelActive(ChannelHandlerContext ctx) {//连接建立后，触发
        Log.d(TAG, "与服务器连接成功");
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        String string = (String) msg;

    }

    /**
     * 读取服务端的返回信息
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Calling super keeps SimpleChannelInboundHandler's dispatch, which passes the message to
        // channelRead0 and then releases reference-counted messages.
        super.channelRead(ctx, msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        cause.printStackTrace();
        // Printing and then closing ends the connection on any pipeline error. The close then
        // leads to channelInactive.
        ctx.close();
    }

    /**
     * 断开客户端通道
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Log.d(TAG, "client 通道关闭");
        ctx.close();
    }

    /**
     * 断开客户端通道
     */
    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        super.handlerRemoved(ctx);
        Log.d(TAG, "client 断开连接");
        ctx.close();
    }

}
