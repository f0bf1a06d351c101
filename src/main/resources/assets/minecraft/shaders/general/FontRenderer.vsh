#version 120

uniform mat4 projection;
uniform mat4 modelView;

attribute vec2 position;
attribute vec2 uv;
attribute vec4 color;

varying vec2 texCoord;
varying vec4 vertexColor;

void main() {
    gl_Position = projection * modelView * vec4(position, 0.0, 1.0);
    texCoord = uv;
    vertexColor = color;
}
