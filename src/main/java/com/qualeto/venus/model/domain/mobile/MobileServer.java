package com.qualeto.venus.model.domain.mobile;

/**
 * One API server. The client prefers ip over domain and sorts by priority.
 */
public class MobileServer {
  private String ip;
  private int port;
  private String domain;
  private int priority;

  MobileServer() { }

  public MobileServer(String ip, int port, String domain, int priority) {
    this.ip = ip;
    this.port = port;
    this.domain = domain;
    this.priority = priority;
  }

  public String getIp() {
    return ip;
  }

  public int getPort() {
    return port;
  }

  public String getDomain() {
    return domain;
  }

  public int getPriority() {
    return priority;
  }
}
