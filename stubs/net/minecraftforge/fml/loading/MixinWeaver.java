// Stand-in for the part of Forge's loader that applies mixins (ModLauncher's role), run once at build time.
package net.minecraftforge.fml.loading;

import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.service.*;

/**
 * Rewrites one class file on disk with the mixin config applied, skipping it if already woven;
 * Forge instead weaves classes in memory as they load.
 */
public class MixinWeaver {

    private static final String TARGET = "net.minecraft.world.level.block.entity.BeaconBlockEntity";
    private static final String ACCESSOR = "net/bratetra/chrono/accessor/IBeaconAccessor";

    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0], TARGET.replace('.', '/') + ".class");
        byte[] bytes = Files.readAllBytes(file);
        if (implementsAccessor(bytes)) {
            System.out.println("MixinWeaver: " + TARGET + " is already woven");
            return;
        }

        MixinBootstrap.init();
        Mixins.addConfiguration("chrono.mixins.json");
        HostMixinService service = (HostMixinService) MixinService.getService();
        service.enterDefaultPhase();
        byte[] woven = service.createTransformer().transformClassBytes(TARGET, TARGET, bytes);

        if (woven == null || !implementsAccessor(woven)) {
            System.err.println("MixinWeaver: weaving " + TARGET + " failed");
            System.exit(1);
        }
        Files.write(file, woven);
        System.out.println("MixinWeaver: wove chrono.mixins.json into " + TARGET);
    }

    private static boolean implementsAccessor(byte[] bytes) { return Arrays.asList(new ClassReader(bytes).getInterfaces()).contains(ACCESSOR); }
}
