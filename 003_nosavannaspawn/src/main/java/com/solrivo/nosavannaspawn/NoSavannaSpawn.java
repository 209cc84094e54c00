package com.solrivo.nosavannaspawn;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * No Savanna Spawn — if savanna is anywhere within a configurable radius of the
 * ORIGINAL world spawn, the spawn is moved to a spot at least N blocks away and
 * out of water; if no savanna is nearby, the original spawn is left alone.
 */
@Mod(NoSavannaSpawn.MODID)
public final class NoSavannaSpawn {

    public static final String MODID = "nosavannaspawn";
    public static final Logger LOGGER = LogUtils.getLogger();

    public NoSavannaSpawn(IEventBus modBus, ModContainer container) {
        // This is a SERVER config, so its values are loaded per world rather than at mod
        // construction.
        container.registerConfig(ModConfig.Type.SERVER, Config.SPEC);

        // Global event subscriber on the NeoForge bus (static @SubscribeEvent handlers).
        NeoForge.EVENT_BUS.register(ModEvents.class);

        LOGGER.info("[NoSavannaSpawn] loaded.");
    }
}
