#version 120

uniform sampler2D texture;
uniform vec2 resolution;

varying vec2 direction;

// 9-tap Gaussian along direction, sampled with linear filtering in 5 fetches.
void main() {
    vec2 uv = gl_FragCoord.xy / resolution;
    vec2 offset1 = direction * 1.3846153846 / resolution;
    vec2 offset2 = direction * 3.2307692308 / resolution;
    vec4 sum = texture2D(texture, uv) * 0.2270270270;
    sum += (texture2D(texture, uv + offset1) + texture2D(texture, uv - offset1)) * 0.3162162162;
    sum += (texture2D(texture, uv + offset2) + texture2D(texture, uv - offset2)) * 0.0702702703;
    gl_FragColor = vec4(sum.rgb, 1.0);
}
