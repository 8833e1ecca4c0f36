package protocol

/** The proxy protocols a line can use (v2rayNG's EConfigType). */
enum class ProtocolType {
    VMESS,
    VLESS,
    TROJAN,
    SHADOWSOCKS,
    WIREGUARD,
    HYSTERIA2,
    HTTP,
    SOCKS,
    CUSTOM,
}
