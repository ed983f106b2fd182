package dev.ftb.mods.ftblibrary.platform.network;

import dev.ftb.mods.ftbultimine.client.FTBUltimineClient;
import dev.ftb.mods.ftbultimine.net.ModeChangedPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Stand-in for FTB Library's client-to-server sending, and for the server
 * behind it: a ModeChangedPacket moves FTB Ultimine's shape one step.
 */
public final class Play2ServerNetworking {
    /** Every payload sent, in order. */
    public static final List<CustomPacketPayload> SENT = new ArrayList<>();

    private Play2ServerNetworking() {}

    public static void send(CustomPacketPayload payload) {
        SENT.add(payload);
        if (payload instanceof ModeChangedPacket packet) {
            // The shape moves at once here; the real send only sends.
            FTBUltimineClient.getInstance().shapeChanged(packet.next());
        }
    }
}
