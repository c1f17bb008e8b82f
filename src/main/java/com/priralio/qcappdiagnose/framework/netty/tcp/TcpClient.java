package com.priralio.qcappdiagnose.framework.netty.tcp;

import android.util.Log;

import com.priralio.qcappdiagnose.framework.http.ApiUrl;
import com.priralio.qcappdiagnose.framework.netty.struct.NavGpsStructReq;

import java.nio.charset.StandardCharsets;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * 轨迹上传的TCP客户端：连接 ApiUrl.nettyIp:nettyPort，每条消息一行（前缀 + JSON）
 */
public class TcpClient {
    public static final String TAG = "TcpClient";

    private static final EventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("tcp-client", true));

    public static ChannelFuture channelFuture;

    /**
     * 连接服务器，阻塞到连接完成（在线程池中调用）
     */
    public static void connectServer() {
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LineBasedFrameDecoder(8192),
                                new StringDecoder(StandardCharsets.UTF_8),
                                new StringEncoder(StandardCharsets.UTF_8),
                                new ClientHandler());
                    }
                });
        channelFuture = bootstrap.connect(ApiUrl.nettyIp, ApiUrl.nettyPort).awaitUninterruptibly();
        if (!channelFuture.isSuccess()) {
            Log.d(TAG, "连接服务器失败", channelFuture.cause());
        }
    }

    /**
     * 发送一条消息
     */
    public static void sendMsg(String msg) {
        if (channelFuture != null && channelFuture.channel().isActive()) {
            channelFuture.channel().writeAndFlush(NavGpsStructReq.getPrefix() + msg + "\n");
        } else {
            Log.d(TAG, "通道未连接，消息未发送");
        }
    }
}
