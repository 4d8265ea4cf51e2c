// Stand-in for Minecraft's MultiBufferSource: its BufferSource counts the vertices and records the models drawn into it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import java.util.stream.Collectors;
import org.joml.Matrix4f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);
    default VertexConsumer m_6299_(RenderType type) { return getBuffer(type); }

    class BufferSource implements MultiBufferSource {
        private final Map<String, Integer> vertices = new LinkedHashMap<>();
        private final List<DrawnModel> models = new ArrayList<>();
        /**
         * Each call hands out a new counting buffer, not a shared builder; the type is listed with
         * zero vertices even if none are ended.
         */
        public VertexConsumer getBuffer(RenderType type) { vertices.putIfAbsent(type.toString(), 0); return new Buffer(this, type.toString()); }
        public int vertexCount(String renderType) { return vertices.getOrDefault(renderType, 0); }
        public List<DrawnModel> models() { return models; }
        // Records into a BufferSource or one of its buffers (anything else is ignored), copying the pose.
        public static void record(Object into, String kind, String id, int count, float r, float g, float b, Matrix4f pose) {
            var source = into instanceof Buffer buffer ? buffer.source() : into instanceof BufferSource s ? s : null;
            if (source != null) source.models.add(new DrawnModel(kind, id, count, r, g, b, new Matrix4f(pose)));
        }
        public String describe() {
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (var m : models) groups.merge(m.label() + " rgb(%.2f, %.2f, %.2f)".formatted(m.r, m.g, m.b), 1, Integer::sum);
            return join(vertices, "%s: %d vertices", "no buffers") + "; models: " + join(groups, "%s x%d", "none");
        }
        private static String join(Map<String, Integer> m, String format, String none) { return m.isEmpty() ? none : m.entrySet().stream().map(e -> format.formatted(e.getKey(), e.getValue())).collect(Collectors.joining(", ")); }

        public record Buffer(BufferSource source, String type) implements VertexConsumer {
            /**
             * vertex and color ignore their arguments, unlike a real buffer; only endVertex has an
             * effect, adding one to its type's count.
             */
            public VertexConsumer vertex(Matrix4f m, float x, float y, float z) { return this; }
            public VertexConsumer color(int r, int g, int b, int a) { return this; }
            public void endVertex() { source.vertices.merge(type, 1, Integer::sum); }
        }

        // kind is "model" (id = model location), "block" (id = block state) or "item" (id = item id, with its count).
        public record DrawnModel(String kind, String id, int count, float r, float g, float b, Matrix4f pose) {
            public String label() { return switch (kind) { case "model" -> id; case "item" -> "item " + count + " " + id; default -> kind + " " + id; }; }
        }
    }
}
