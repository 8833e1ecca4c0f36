#!/usr/bin/env python3
"""Gradle-like resolution of the app's libraries against Maven Central, for the flat list in pom.xml.

    python3 build-tools/resolve-deps.py build-tools/deps-roots.txt           # print the set
    python3 build-tools/resolve-deps.py build-tools/deps-roots.txt pom.xml   # rewrite pom.xml between
                                                                             # the RESOLVED markers
Reads roots (group:artifact:version[:test]) and pins (^group:version: every module of that group at
that version) from the roots file, walks Gradle .module metadata (runtime variant, android > jvm;
`available-at` redirects, dependencyConstraints, platform BOMs), falls back to POMs, and takes the
highest version asked for of each module, as Gradle would. A version not served on Maven Central is
replaced by the nearest served one (a warning says so). Old multiplatform roots shadowed by their
-android/-jvm module are left out. `!group:artifact` in the roots file leaves a module out; the
environment variable WHY=text prints who asks for the modules matching text. HTTP answers are cached
in ~/.cache/resolve-deps.
"""
import json, os, re, sys, urllib.request, urllib.error, hashlib
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2/"
CACHE = os.path.expanduser("~/.cache/resolve-deps")
os.makedirs(CACHE, exist_ok=True)


def fetch(path):
    fn = os.path.join(CACHE, hashlib.sha1(path.encode()).hexdigest())
    if os.path.exists(fn):
        data = open(fn, "rb").read()
        return None if data == b"__404__" else data.decode("utf-8", "replace")
    try:
        data = urllib.request.urlopen(REPO + path, timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code == 404:
            open(fn, "wb").write(b"__404__")
            return None
        raise
    open(fn, "wb").write(data)
    return data.decode("utf-8", "replace")


def gpath(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"alpha": 0, "beta": 0.5, "rc": 0.8, "final": 1.5, "ga": 1.5, "release": 1.5}
            r = next((rv for k, rv in rank.items() if q.startswith(k)), 1)
            m = re.search(r"\d+", q)
            out.append((r, int(m.group()) if m else 0, q))
    return out + [(1.5, 0, "")]  # so 1.0 > 1.0-alpha


def clean_version(v):
    if v is None:
        return None
    v = v.strip()
    m = re.match(r"^\[([^,\]]+)\]$", v)
    if m:
        return m.group(1)
    m = re.match(r"^[\[(]([^,]*),([^\])]*)[\])]$", v)
    if m:
        return (m.group(1) or m.group(2)).strip()
    return v


_served = {}


def served_versions(g, a):
    k = (g, a)
    if k not in _served:
        txt = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
        _served[k] = re.findall(r"<version>([^<]+)</version>", txt) if txt else []
    return _served[k]


# ---------------- POM ----------------
_pom = {}


def pom(g, a, v):
    k = (g, a, v)
    if k in _pom:
        return _pom[k]
    txt = fetch(gpath(g, a, v, "pom"))
    if txt is None:
        _pom[k] = None
        return None
    txt = re.sub(r'xmlns="[^"]+"', "", txt, count=1)
    root = ET.fromstring(txt)
    t = lambda e, p: (e.findtext(p) or "").strip() if e is not None else ""
    props = {}
    parent = root.find("parent")
    pinfo = None
    if parent is not None:
        pinfo = pom(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        if pinfo:
            props.update(pinfo["props"])
    gid = t(root, "groupId") or t(parent, "groupId")
    ver = t(root, "version") or t(parent, "version")
    props.update({"project.groupId": gid, "project.version": ver, "pom.version": ver,
                  "project.artifactId": a, "version": ver, "groupId": gid})
    pe = root.find("properties")
    if pe is not None:
        for c in pe:
            props[c.tag] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    dm = dict(pinfo["dm"]) if pinfo else {}
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        dg, da, dv = sub(t(d, "groupId")), sub(t(d, "artifactId")), sub(t(d, "version"))
        if t(d, "scope") == "import":
            b = pom(dg, da, dv)
            if b:
                for kk, vv in b["dm"].items():
                    dm.setdefault(kk, vv)
        else:
            dm[(dg, da)] = dv
    deps = []
    for d in root.findall("dependencies/dependency"):
        scope = t(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or t(d, "optional") == "true":
            continue
        dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
        dv = sub(t(d, "version")) or dm.get((dg, da))
        deps.append((dg, da, clean_version(dv), t(d, "type") or "jar"))
    info = {"props": props, "dm": dm, "deps": deps, "packaging": t(root, "packaging") or "jar"}
    _pom[k] = info
    return info


# ---------------- Gradle module ----------------
def pick_variant(mod):
    best, bs = None, -1
    for var in mod.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.category", "library") != "library":
            continue
        usage = at.get("org.gradle.usage", "")
        if "runtime" not in usage:
            continue
        if "docstype" in str(at):
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        env = at.get("org.gradle.jvm.environment")
        s = {"androidJvm": 5, "jvm": 4, None: 3}.get(plat, -10)
        if env == "android":
            s += 1
        elif env == "standard-jvm":
            s += 0.5
        if usage == "java-runtime":
            s += 0.2
        if s > bs:
            best, bs = var, s
    return best if bs >= 0 else None


def vreq(v):
    if v is None:
        return None
    if isinstance(v, str):
        return clean_version(v)
    return clean_version(v.get("strictly") or v.get("requires") or v.get("prefers"))


_meta = {}


def bom_constraints(g, a, v):
    txt = fetch(gpath(g, a, v, "module"))
    if txt:
        out = []
        for var in json.loads(txt).get("variants", []):
            if var.get("attributes", {}).get("org.gradle.category") == "platform" and "runtime" in var["attributes"].get("org.gradle.usage", ""):
                out += [(c["group"], c["module"], vreq(c.get("version"))) for c in var.get("dependencyConstraints", [])]
        return out
    p = pom(g, a, v)
    return [(kg, ka, clean_version(kv)) for (kg, ka), kv in (p["dm"].items() if p else [])]


def meta(g, a, v):
    """-> dict(redirect=(g,a,v)|None, deps=[(g,a,v)], cons=[(g,a,v)], type='aar'|'jar'|None)"""
    k = (g, a, v)
    if k in _meta:
        return _meta[k]
    res = {"redirect": None, "deps": [], "cons": [], "type": None, "missing": False}
    txt = fetch(gpath(g, a, v, "module"))
    if txt:
        mod = json.loads(txt)
        var = pick_variant(mod)
        if var is None:
            res["type"] = None
        elif "available-at" in var:
            av = var["available-at"]
            res["redirect"] = (av["group"], av["module"], av["version"])
        else:
            for d in var.get("dependencies", []):
                if (d.get("attributes") or {}).get("org.gradle.category") in ("platform", "enforced-platform"):
                    res["cons"] += bom_constraints(d["group"], d["module"], vreq(d.get("version")))
                    continue
                res["deps"].append((d["group"], d["module"], vreq(d.get("version"))))
            for d in var.get("dependencyConstraints", []):
                res["cons"].append((d["group"], d["module"], vreq(d.get("version"))))
            files = [f["name"] for f in var.get("files", [])]
            if any(f.endswith(".aar") for f in files):
                res["type"] = "aar"
            elif any(f.endswith(".jar") for f in files):
                res["type"] = "jar"
    else:
        p = pom(g, a, v)
        if p is None:
            res["missing"] = True
        else:
            for dg, da, dv, dt in p["deps"]:
                res["deps"].append((dg, da, dv))
            res["type"] = {"aar": "aar", "pom": None, "bundle": "jar"}.get(p["packaging"], "jar")
    _meta[k] = res
    return res


PINS = {}
WHY = {}


def resolve(roots, drop=()):
    """roots: list of (g,a,v). Returns {ga: (version, type, fromset)}."""
    sel = {}
    for g, a, v in roots:
        sel[(g, a)] = max([v] + ([sel[(g, a)]] if (g, a) in sel else []), key=vkey)
    for it in range(30):
        req = {}
        cons = {}
        seen = set()
        stack = [(g, a) for g, a, v in roots]
        for g, a, v in roots:
            req.setdefault((g, a), set()).add(v)
        nodes = {}
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = max(req[ga], key=vkey)
            if sel.get(ga) and vkey(sel[ga]) > vkey(v):
                v = sel[ga]
            m = meta(ga[0], ga[1], v)
            if m["missing"]:
                alts = served_versions(*ga)
                higher = [x for x in alts if vkey(x) > vkey(v)]
                lower = [x for x in alts if vkey(x) < vkey(v)]
                if higher or lower:
                    nv = min(higher, key=vkey) if higher else max(lower, key=vkey)
                    print(f"# WARN {ga[0]}:{ga[1]}:{v} not served -> {nv}", file=sys.stderr)
                    v = nv
                    m = meta(ga[0], ga[1], v)
            nodes[ga] = (v, m)
            outs = list(m["deps"])
            if m["redirect"]:
                outs.append(m["redirect"])
            for dg, da, dv in outs:
                if (dg, da) in drop:
                    continue
                if dv is None:
                    continue
                if dg in PINS:
                    dv = PINS[dg]
                req.setdefault((dg, da), set()).add(dv)
                WHY.setdefault((dg, da, dv), set()).add(f"{ga[0]}:{ga[1]}:{v}")
                stack.append((dg, da))
            for cg, ca, cv in m["cons"]:
                if cg in PINS:
                    cv = PINS[cg]
                if cv:
                    cons.setdefault((cg, ca), set()).add(cv)
        new = {}
        for ga in nodes:
            vs = set(req[ga]) | (cons.get(ga, set()))
            new[ga] = max(vs, key=vkey)
        if new == sel:
            break
        sel = new
    else:
        print("# WARN no fixpoint", file=sys.stderr)
    out = {}
    for ga, (v, m) in nodes.items():
        out[ga] = (v, m)
    return out


def main():
    lines = [l.split("#")[0].strip() for l in open(sys.argv[1])]
    roots_main, roots_test, drop = [], [], set()
    for l in lines:
        if not l:
            continue
        if l.startswith("^"):
            g, v = l[1:].split(":")
            PINS[g] = v
            continue
        if l.startswith("!"):
            g, a = l[1:].split(":")
            drop.add((g, a))
            continue
        p = l.split(":")
        (roots_test if len(p) > 3 and p[3] == "test" else roots_main).append(tuple(p[:3]))
    rm = resolve(roots_main, drop)
    ra = resolve(roots_main + roots_test, drop)
    rows = []
    for ga, (v, m) in sorted(ra.items()):
        if m["redirect"] or m["type"] is None:
            continue
        scope = "compile" if ga in rm else "test"
        if ga in rm and rm[ga][0] != v:  # one class path for app and tests: the higher version
            print(f"# NOTE {ga[0]}:{ga[1]}: app alone {rm[ga][0]}, with tests {v}", file=sys.stderr)
        rows.append((ga[0], ga[1], v, m["type"], scope))
    # drop old multiplatform roots shadowed by -android/-jvm
    names = {(g, a) for g, a, *_ in rows}
    for r in list(rows):
        g, a = r[0], r[1]
        if (g, a + "-android") in names or (g, a + "-jvm") in names:
            print(f"# DROP shadowing root {g}:{a}:{r[2]}", file=sys.stderr)
            rows.remove(r)
    X = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
    lines = []
    for scope, title in (("compile", "app libraries"), ("test", "test libraries")):
        lines.append(f"    <!-- {title} -->")
        for g, a, v, t, s in rows:
            if s == scope:
                lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                             + ("<type>aar</type>" if t == "aar" else "")
                             + ("<scope>test</scope>" if s == "test" else "") + X + "</dependency>")
    if len(sys.argv) > 2:
        pom_path = sys.argv[2]
        pom_text = open(pom_path).read()
        a = pom_text.index("-->", pom_text.index("<!-- RESOLVED:BEGIN"))
        a = pom_text.index("\n", a) + 1
        b = pom_text.rindex("\n", 0, pom_text.index("<!-- RESOLVED:END"))
        open(pom_path, "w").write(pom_text[:a] + "\n".join(lines) + pom_text[b:])
        print(f"{pom_path}: {len(rows)} dependencies written", file=sys.stderr)
    else:
        for r in rows:
            print(":".join(r))
    if os.environ.get("WHY"):
        for (g, a, v), who in sorted(WHY.items()):
            if os.environ["WHY"] in f"{g}:{a}:{v}":
                print("# WHY", g, a, v, "<-", sorted(who), file=sys.stderr)


if __name__ == "__main__":
    main()
