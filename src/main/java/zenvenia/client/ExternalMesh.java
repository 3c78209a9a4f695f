/*
 * Reads Wavefront meshes lazily and draws them into the caller's buffers. The first render of a
 * location parses it through load, which fills a Mesh from v, vt, vn and f lines and resolves
 * corner indices with corner; later renders reuse the cached result, failures included, until
 * clear empties the cache.
 */
package zenvenia.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/** Wavefront .obj meshes from the client resources, read once each and drawn entity-cutout without culling. */
public final class ExternalMesh {
    /** Corners as {vertex, uv, normal} indices, -1 where the file gives none; faces are fanned into triangles. */
    private record Mesh(List<float[]> vertices, List<float[]> uvs, List<float[]> normals, List<int[][]> triangles) {}

    private static final float[] NO_UV = {0.0F, 0.0F};
    private static final float[] UP = {0.0F, 1.0F, 0.0F};
    /**
     * An empty Optional marks a missing or broken file, so it is not reread every frame.
     */
    private static final Map<ResourceLocation, Optional<Mesh>> CACHE = new HashMap<>();

    private ExternalMesh() {
    }

    /** Draws nothing when the file is missing or unreadable. */
    public static void render(ResourceLocation obj, ResourceLocation texture, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        Mesh mesh = CACHE.computeIfAbsent(obj, ExternalMesh::load).orElse(null);
        if (mesh == null) return;
        VertexConsumer out = buffers.m_6299_(RenderType.m_110458_(texture));
        PoseStack.Pose last = pose.m_85850_();
        for (int[][] triangle : mesh.triangles()) {
            // Each triangle is sent as a quad whose last corner repeats the third.
            for (int i = 0; i < 4; i++) {
                // Corners 0, 1, 2, 2: the repeated corner makes a degenerate quad that shows as
                // the triangle.
                int[] corner = triangle[Math.min(i, 2)];
                float[] p = mesh.vertices().get(corner[0]);
                float[] uv = corner[1] >= 0 ? mesh.uvs().get(corner[1]) : NO_UV;
                float[] n = corner[2] >= 0 ? mesh.normals().get(corner[2]) : UP;
                // The v coordinate is flipped, so a file v of 0.25 is sent as 0.75, and a corner
                // without uv samples (0, 1).
                out.m_252986_(last.m_252922_(), p[0], p[1], p[2]).m_6122_(255, 255, 255, 255).m_7421_(uv[0], 1.0F - uv[1])
                        .m_86008_(overlay).m_85969_(light).m_252939_(last.m_252943_(), n[0], n[1], n[2]).m_5752_();
            }
        }
    }

    public static void clear() {
        CACHE.clear();
    }

    private static Optional<Mesh> load(ResourceLocation obj) {
        Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(obj);
        if (resource.isEmpty()) return Optional.empty();
        Mesh mesh = new Mesh(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        try (BufferedReader reader = resource.get().m_215508_()) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Blank lines and comment or unknown keywords reach the default branch and are
                // skipped.
                String[] parts = line.trim().split("\\s+");
                switch (parts[0]) {
                    case "v" -> mesh.vertices().add(floats(parts, 3));
                    case "vn" -> mesh.normals().add(floats(parts, 3));
                    case "vt" -> mesh.uvs().add(floats(parts, 2));
                    case "f" -> {
                        int[][] corners = new int[parts.length - 1][];
                        for (int i = 1; i < parts.length; i++) corners[i - 1] = corner(parts[i], mesh);
                        // Fans from the first corner: f 1 2 3 4 gives (1, 2, 3) and (1, 3, 4); a
                        // face with under three corners adds none.
                        for (int i = 1; i + 1 < corners.length; i++) mesh.triangles().add(new int[][] {corners[0], corners[i], corners[i + 1]});
                    }
                    default -> { }
                }
            }
        } catch (IOException | RuntimeException e) {
            // Any parse failure, such as a short v line or a bad index, discards the whole mesh
            // rather than drawing part of it.
            return Optional.empty();
        }
        return Optional.of(mesh);
    }

    private static float[] floats(String[] parts, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = Float.parseFloat(parts[i + 1]);
        return values;
    }

    /** "v", "v/t", "v//n" or "v/t/n"; indices count from 1, or back from the end when negative. */
    private static int[] corner(String text, Mesh mesh) {
        String[] ids = text.split("/");
        int[] sizes = {mesh.vertices().size(), mesh.uvs().size(), mesh.normals().size()};
        int[] corner = {-1, -1, -1};
        for (int i = 0; i < Math.min(3, ids.length); i++) {
            // An empty field, as in v//n, leaves -1 so render falls back to its defaults.
            if (ids[i].isEmpty()) continue;
            int index = Integer.parseInt(ids[i]);
            // Indices resolve against what has been read so far: with 5 vertices, -1 gives 4 and 3
            // gives 2; 0 or a later vertex throws.
            corner[i] = index < 0 ? sizes[i] + index : index - 1;
            if (corner[i] < 0 || corner[i] >= sizes[i]) throw new IllegalArgumentException("bad index " + text);
        }
        return corner;
    }
}
