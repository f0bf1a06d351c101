#version 120

varying vec2 direction;

void main() {
    gl_Position = gl_ModelViewProjectionMatrix * vec4(gl_Vertex.xy, 0.0, 1.0);
    direction = vec2(0.0, 1.0);
}
