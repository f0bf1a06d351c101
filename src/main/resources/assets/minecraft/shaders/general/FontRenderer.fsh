#version 120

uniform sampler2D texture;
uniform vec4 defaultColor;
uniform float alpha;

varying vec2 texCoord;
varying vec4 vertexColor;

// vertexColor.a: 0 = defaultColor, 0.5 = shadow of defaultColor, 1 = vertexColor.rgb
void main() {
    vec3 rgb = vertexColor.a > 0.75 ? vertexColor.rgb : defaultColor.rgb * (vertexColor.a > 0.25 ? 0.25 : 1.0);
    gl_FragColor = vec4(rgb, defaultColor.a * alpha * texture2D(texture, texCoord).r);
}
