package com.priralio.standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * Back-end stand-in, the GPS-track receiver on the netty port: one line per point, the app's
 * fixed prefix then the point as JSON ({@code collection, oddNumbers, lngLat, time, connectId}).
 * A point whose order is on its trip under that collection joins the order's track; any other
 * line is dropped.
 */
public class TrackReceiver {

    /** System property that tells the app's ApiUrl the receiver's port. */
    public static final String PROPERTY = "qcapp.netty.port";
    static final String PREFIX = "dlKDHkFtdstd$%@00-5DFDS0x221";

    private final EventLoopGroup group = new NioEventLoopGroup(1, new DefaultThreadFactory("standin-track", true));
    private final Channel channel;

    public TrackReceiver(State state, int port) throws InterruptedException {
        channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LineBasedFrameDecoder(8192), new StringDecoder(StandardCharsets.UTF_8),
                                new SimpleChannelInboundHandler<String>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, String line) {
                                        receive(state, line);
                                    }
                                });
                    }
                }).bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sync().channel();
    }

    public int getPort() {
        return ((InetSocketAddress) channel.localAddress()).getPort();
    }

    public void stop() {
        channel.close();
        group.shutdownGracefully();
    }

    static void receive(State state, String line) {
        if (!line.startsWith(PREFIX)) return;
        JsonObject point;
        try {
            point = JsonParser.parseString(line.substring(PREFIX.length())).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        synchronized (state) {
            OrderApi.WorkOrder o = state.orders.byOdd(point.has("oddNumbers") ? point.get("oddNumbers").getAsString() : "");
            if (o == null || o.orderStatus != 5 || o.mongoCollection == null || !point.has("collection")
                    || !o.mongoCollection.equals(point.get("collection").getAsString())) return;
            o.track.add(StandInServer.map("lngLat", point.get("lngLat").getAsString(), "time", point.get("time").getAsLong(),
                    "connectId", point.has("connectId") ? point.get("connectId").getAsString() : null));
        }
    }
}
