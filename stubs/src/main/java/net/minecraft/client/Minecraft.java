// Stand-in for Minecraft's client singleton (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** The one client of this process; the host fills its fields. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public final ParticleManager field_71452_i = new ParticleManager();
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    /** Host only: the server-side player of this client (sender of sendToServer, target of client messages). */
    public EntityPlayerMP connectedPlayer;
    private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ArrayDeque<>();

    private Minecraft() {
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Runs the task on the client's main thread: it waits for the next game loop (runScheduledTasks). */
    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(runnableToSchedule, null);
        scheduledTasks.add(task);
        return task;
    }

    /** Host only: what the game loop does before each client tick, running the scheduled tasks. */
    public void runScheduledTasks() {
        for (ListenableFutureTask<Object> task; (task = scheduledTasks.poll()) != null; )
            task.run();
    }
}
