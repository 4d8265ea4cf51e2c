// Stand-in for Minecraft's MultiBufferSource: its BufferSource records the vertices and models drawn into it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    default VertexConsumer m_6299_(RenderType type) { return getBuffer(type); }

    class BufferSource implements MultiBufferSource {
        private final Map<String, Buffer> buffers = new LinkedHashMap<>();
        private final List<DrawnModel> models = new ArrayList<>();

        public VertexConsumer getBuffer(RenderType type) { return buffers.computeIfAbsent(type.toString(), n -> new Buffer(this)); }

        public List<Vertex> vertices(String renderTypeName) {
            Buffer buffer = buffers.get(renderTypeName);
            return buffer == null ? List.of() : buffer.vertices;
        }

        public int vertexCount(String renderTypeName) { return vertices(renderTypeName).size(); }
        public List<DrawnModel> models() { return models; }
        public void record(DrawnModel model) { models.add(model); }

        public void clear() {
            buffers.clear();
            models.clear();
        }

        public String describe() {
            String counts = buffers.entrySet().stream().map(e -> e.getKey() + ": " + e.getValue().vertices.size() + " vertices").collect(Collectors.joining(", "));
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (DrawnModel m : models) groups.merge(m.label() + String.format(" rgb(%.2f, %.2f, %.2f)", m.r(), m.g(), m.b()), 1, Integer::sum);
            String drawn = groups.entrySet().stream().map(e -> e.getKey() + " x" + e.getValue()).collect(Collectors.joining(", "));
            return (counts.isEmpty() ? "no buffers" : counts) + "; models: " + (drawn.isEmpty() ? "none" : drawn);
        }

        public static final class Buffer implements VertexConsumer {
            private final BufferSource source;
            private final List<Vertex> vertices = new ArrayList<>();
            private float x, y, z;
            private int r = 255, g = 255, b = 255, a = 255;

            Buffer(BufferSource source) { this.source = source; }

            public BufferSource source() { return source; }

            public VertexConsumer vertex(double x, double y, double z) {
                this.x = (float) x;
                this.y = (float) y;
                this.z = (float) z;
                return this;
            }

            public VertexConsumer color(int r, int g, int b, int a) {
                this.r = r;
                this.g = g;
                this.b = b;
                this.a = a;
                return this;
            }

            public void endVertex() { vertices.add(new Vertex(x, y, z, r, g, b, a)); }
        }

        public record Vertex(float x, float y, float z, int r, int g, int b, int a) {}

        /** kind is "model" (id = model location), "block" (id = block state) or "item" (id = item id, with its count). */
        public record DrawnModel(String kind, String id, int count, float r, float g, float b, Matrix4f pose) {
            public String label() {
                return switch (kind) {
                    case "model" -> id;
                    case "item" -> "item " + count + " " + id;
                    default -> kind + " " + id;
                };
            }
        }
    }
}
