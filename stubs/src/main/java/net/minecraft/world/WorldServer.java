// Stand-in for net.minecraft.world.WorldServer (Minecraft 1.12.2 / Forge / RedstoneFlux host; not the real code).
package net.minecraft.world;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import net.minecraft.entity.Entity;

/** A server world; tasks scheduled from other threads run at the start of its next tick. */
public class WorldServer extends World {
    private final Queue<ListenableFutureTask<Object>> scheduledTasks = new ArrayDeque<>();

    public WorldServer() {
        super(false);
    }

    public ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule) {
        ListenableFutureTask<Object> task = ListenableFutureTask.create(runnableToSchedule, null);
        scheduledTasks.add(task);
        return task;
    }

    public Entity func_175733_a(UUID uuid) {
        for (Entity entity : field_72996_f)
            if (entity.func_110124_au().equals(uuid)) return entity;
        return null;
    }

    @Override
    public void tick() {
        for (ListenableFutureTask<Object> task; (task = scheduledTasks.poll()) != null; )
            task.run();
        super.tick();
    }
}
