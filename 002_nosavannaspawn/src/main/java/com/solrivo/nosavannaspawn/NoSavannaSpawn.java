package com.solrivo.nosavannaspawn;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;

/**
 * Relocates the world spawn (and therefore the player spawn) onto dry ground at
 * least {@code teleportDistance} blocks away whenever savanna is detected within
 * {@code savannaTriggerRadius} of the ORIGINAL spawn.
 */
@Mod(NoSavannaSpawn.MODID)
public final class NoSavannaSpawn {

    public static final String MODID = "nosavannaspawn";
    public static final Logger LOGGER = LogUtils.getLogger();

    public NoSavannaSpawn() {
        // SERVER-type config so settings are chosen per generated world.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        // Registering the class rather than an instance subscribes only its static @SubscribeEvent
        // methods, so the handler must stay static.
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
        LOGGER.info("[NoSavannaSpawn] loaded.");
    }
}
